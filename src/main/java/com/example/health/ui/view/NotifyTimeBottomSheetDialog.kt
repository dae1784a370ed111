/*
 * A QMUI bottom-sheet builder that shows a time wheel for picking a notification time and passes
 * the picked time to a callback. Callers must call setTime before the sheet is built, because
 * onCreateContentView reads currentTime and titleText only once, while inflating. The sheet is
 * made non-cancelable, so only its cancel and confirm buttons close it, and each one turns
 * cancelling back on just before it dismisses.
 */
package com.example.health.ui.view

import android.annotation.SuppressLint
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

import java.text.SimpleDateFormat

/**
 * 闹钟时间选择底部弹窗
 */
@SuppressLint("ViewConstructor")
class NotifyTimeBottomSheetDialog(context: Context) :
    QMUIBottomSheetBaseBuilder<NotifyTimeBottomSheetDialog>(context) {
    private var showDay = true
    private var showToday = true
    private var titleText: String? = null
    /**
     * Expected in "HH:mm" form; null leaves the wheel at its own default time.
     */
    private var currentTime: String? = null
    var onAgree: ((time: String) -> Unit)? = null

    @SuppressLint("InflateParams", "ResourceType")
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val view: View =
            mDialog.layoutInflater.inflate(R.layout.bottom_sheet_notify_time, null)
        // Fixes the sheet's content height at 405dp, whatever the layout file declares.
        view.findViewById<RelativeLayout>(R.id.rootLayout).layoutParams.height = dp2px(405)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.findViewById<TextView>(R.id.noBtn).apply {
            this.visibility = View.VISIBLE
            this.setOnClickListener {
                // Cancelling is switched off further down, so it is switched back on here before
                // dismissing.
                bottomSheet.setCancelable(true)
                bottomSheet.dismiss()
            }
        }

        titleText?.apply {
            view.findViewById<TextView>(R.id.title).text = this
        }
        val birthdayView = view.findViewById<MyTimeWheelView>(R.id.birthdayView).apply {
            currentTime?.apply {
                // For example, "08:30" parses to a Date with hour 8 and minute 30. A string that
                // does not match "HH:mm" makes parse throw ParseException while the view is being
                // built.
                setTime(SimpleDateFormat("HH:mm").parse(this@apply))
            }
        }


        bottomSheet.setRadius(dp2px(20F))
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)
        setSkinManager(QMUISkinManager.defaultInstance(context))
        view.findViewById<Button>(R.id.okBtn).setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            // The callback runs after the dismiss and receives whatever string the wheel reports
            // at the moment of the tap.
            onAgree?.invoke(birthdayView.getTime())
        }

        return view
    }

    fun setTime(date: String?): NotifyTimeBottomSheetDialog {
        this.currentTime = date
        return this
    }

    fun setOnAgreeClickListener(onAgree: (time: String) -> Unit) = apply {
        this.onAgree = onAgree
    }
}
