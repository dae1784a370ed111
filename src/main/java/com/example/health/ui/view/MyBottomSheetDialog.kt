/*
 * Builder for a QMUI bottom sheet with a title, description, an OK button and an optional No
 * button. Each setter stores a value and returns the builder for chaining, and onCreateContentView
 * reads those values when the sheet is built. The setters therefore have to be called before
 * building, and any text left null keeps the layout's own text.
 */
package com.example.health.ui.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.health.R
import com.example.health.common.dp2px
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

class MyBottomSheetDialog(context: Context): QMUIBottomSheetBaseBuilder<MyBottomSheetDialog>(context) {
    private var showNoBtn: Boolean = false
    private var okBtnText : String? = null
    private var noBtnText: String? = null
    private var title: String? = null
    private var desc: String? = null
    private var onOkClickListener: (()->Unit)? = null
    /**
     * Height in dp; the default is 360.
     */
    private var height : Int = 360
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val contentLayout = mDialog.layoutInflater.inflate(R.layout.bottom_sheet_pelvic_floor_muscles_test_tip, null)
        val params = contentLayout.findViewById<RelativeLayout>(R.id.rootLayout).layoutParams
        // Positive values are converted from dp to pixels. Zero or negative values pass through
        // unchanged, so layout constants such as MATCH_PARENT (-1) still apply.
        params.height = if (height > 0) height.dp2px() else height
        desc?.let {
            contentLayout.findViewById<TextView>(R.id.descTv).text = it
        }
        val noBtn = contentLayout.findViewById<TextView>(R.id.noBtn)
        noBtn.visibility = if(showNoBtn) View.VISIBLE else View.GONE
        // Dismisses the sheet without calling onOkClickListener.
        contentLayout.findViewById<TextView>(R.id.noBtn).setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }

        noBtnText?.let {
            noBtn.text = it
        }

        title?.let {
            contentLayout.findViewById<TextView>(R.id.title).text = it
        }

        bottomSheet.setRadius(20f.dp2px())
        // Back presses and outside touches cannot close the sheet, so the buttons are the only way
        // out.
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)

        setSkinManager(QMUISkinManager.defaultInstance(context))

        contentLayout.findViewById<Button>(R.id.okBtn).run {
            okBtnText?.let {
                text = it
            }
            setOnClickListener {
                bottomSheet.setCancelable(true)
                bottomSheet.dismiss()
                // The listener runs after the sheet has been dismissed.
                onOkClickListener?.invoke()
            }
        }

        return contentLayout
    }

    fun isShowNoBtn(isShow: Boolean): MyBottomSheetDialog{
        this.showNoBtn = isShow
        return this
    }

    fun setOkBtnText(text:String): MyBottomSheetDialog{
        this.okBtnText = text
        return this
    }

    fun setTitle(text: String): MyBottomSheetDialog{
        this.title = text
        return this
    }

    /**
     * 设置高度
     * @param heightDp  dp
     */
    fun setHeight(heightDp:Int) : MyBottomSheetDialog{
        this.height = heightDp
        return this
    }

    fun setNoBtnText(text:String): MyBottomSheetDialog{
        this.noBtnText = text
        return this
    }

    fun setOnOkBtnClickListener(block: ()->Unit) : MyBottomSheetDialog{
        this.onOkClickListener = block
        return this
    }

    fun setDesc(desc: String) : MyBottomSheetDialog{
        this.desc = desc
        return this
    }

}
