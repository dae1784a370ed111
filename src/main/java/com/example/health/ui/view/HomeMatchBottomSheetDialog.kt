/*
 * Builds a bottom sheet from the pelvic floor muscle test tip layout, with a fixed 490dp content
 * height and a description from home_match_tip_text. Both button labels are set in code. Back
 * presses and outside taps are disabled, so the sheet closes only through its two buttons. The no
 * button just dismisses, while OK dismisses and then runs onAgree.
 */
package com.example.health.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.health.R
import com.example.health.common.dp2px
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

class HomeMatchBottomSheetDialog(context: Context) :
    QMUIBottomSheetBaseBuilder<HomeMatchBottomSheetDialog>(context) {
    /**
     * Public, so it can be assigned directly as well as through setOnAgreeClickListener; when it
     * is null, OK only dismisses.
     */
    var onAgree: (() -> Unit)? = null
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val root = mDialog.layoutInflater
            .inflate(R.layout.bottom_sheet_pelvic_floor_muscles_test_tip, null)
        val rootLayout: RelativeLayout = root.findViewById(R.id.rootLayout)
        rootLayout.layoutParams.height = 490f.dp2px()
        // The root was inflated with no parent and so has no layout params; they are set to full
        // width and wrapped height.
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val noBtn: TextView = root.findViewById(R.id.noBtn)
        noBtn.visibility = View.VISIBLE
        noBtn.text = "稍后"
        noBtn.setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }

        val descTv: TextView = root.findViewById(R.id.descTv)
        descTv.text = context.getString(R.string.home_match_tip_text)

        bottomSheet.setRadius(20f.dp2px())
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)
        setSkinManager(QMUISkinManager.defaultInstance(context))
        val okBtn: Button = root.findViewById(R.id.okBtn)
        okBtn.text = "知道了，开始测试"
        okBtn.setOnClickListener {
            // Cancelling is turned back on before dismissing, and the callback runs only after the
            // sheet is dismissed.
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            onAgree?.invoke()
        }
        return root
    }

    fun setOnAgreeClickListener(onAgree: (() -> Unit)): HomeMatchBottomSheetDialog {
        this.onAgree = onAgree
        return this
    }
}
