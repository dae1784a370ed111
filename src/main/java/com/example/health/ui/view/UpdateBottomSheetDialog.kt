/*
 * Builds a QMUI bottom sheet that asks the user to update, showing a description, an optional
 * close button and progress views. The fluent setters store the description, the must flag and the
 * agree callback, and onCreateContentView reads them when it creates the views, so set them before
 * building. Tapping okBtn reveals the progress views and runs onAgree. setProgress then updates
 * those views, which exist only once the content view has been created.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.health.R
import com.example.health.common.dp2px
import com.qmuiteam.qmui.kotlin.wrapContent
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

class UpdateBottomSheetDialog(val context: Context) :
    QMUIBottomSheetBaseBuilder<UpdateBottomSheetDialog>(context) {

    /**
     * Public so callers can reach the bar; it stays null until onCreateContentView runs.
     */
    var progressBar: ProgressBar? = null
    private var progressTv: TextView? = null

    //默认是100%
    private var currentProgress = 100
    /**
     * This and must are read only in onCreateContentView, so changing them afterwards does not
     * alter an existing sheet.
     */
    private var desc: String? = null
    private var must: Boolean = false

    /**
     * Runs on every okBtn tap, after the progress views are shown; if it is null, a tap only
     * reveals them.
     */
    var onAgree: (() -> Unit)? = null

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val containerView = mDialog.layoutInflater.inflate(R.layout.bottom_sheet_update, null)
        val rootLY = containerView.findViewById<RelativeLayout>(R.id.rootLayout)
        rootLY.layoutParams.height = wrapContent
        val closeBtn = containerView.findViewById<ImageView>(R.id.closeBtn)
        closeBtn.setOnClickListener {
            // The sheet is made non-cancelable below, so it has to be made cancelable again before
            // this dismiss.
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }
        bottomSheet.rootView
        //更新描述
        val descTv = containerView.findViewById<TextView>(R.id.descTv)
        descTv.text = desc
        mDialog.rootView?.background = BitmapDrawable()
        // When must is true, the close button is hidden; with back and outside touches disabled
        // below, the user then has no way to close the sheet.
        closeBtn.visibility = if (must) View.GONE else View.VISIBLE

        progressBar = containerView.findViewById<ProgressBar>(R.id.progressBar)
        progressTv = containerView.findViewById<TextView>(R.id.progressTv)

        bottomSheet.setRadius(dp2px(20f))
        // Neither the back key nor a touch outside closes the sheet; only closeBtn dismisses it.
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)

        //设置风格
        setSkinManager(QMUISkinManager.defaultInstance(context))
        val okBtn = containerView.findViewById<Button>(R.id.okBtn)
        okBtn.setOnClickListener {
            progressBar?.visibility = View.VISIBLE
            progressTv?.visibility = View.VISIBLE
            onAgree?.invoke()
        }
        return containerView
    }

    /**
     * Builds the sheet with the R.style.BottomSheet style.
     */
    override fun build(): QMUIBottomSheet =
        super.build(R.style.BottomSheet)

    fun setDescText(desc: String?): UpdateBottomSheetDialog {
        this.desc = desc
        return this
    }

    fun isMust(isMust: Boolean): UpdateBottomSheetDialog {
        this.must = isMust
        return this
    }


    /**
     * If the content view does not exist yet, the safe calls do nothing and only currentProgress
     * changes; for example, setProgress(42) formats during_upgrade_d with 42 and sets the bar to
     * 42.
     */
    fun setProgress(progress: Int): UpdateBottomSheetDialog {
        progressTv?.text = String.format(context.getString(R.string.during_upgrade_d), progress)
        progressBar?.progress = progress

        currentProgress = progress
        return this
    }

    fun setOnAgreeClickListener(onAgree: () -> Unit): UpdateBottomSheetDialog {
        this.onAgree = onAgree
        return this
    }
}
