/*
 * A bottom sheet that shows the duration of a pelvic floor test, taken from totalTime in
 * milliseconds, with buttons to retry, view history or save. setTime must be called before the
 * sheet is built, because onCreateContentView formats totalTime only once. The sheet is
 * non-cancelable, so each button decides for itself whether to turn cancelling back on and
 * dismiss.
 */
package com.example.health.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.example.health.R
import com.example.health.common.dp2px
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

import java.util.concurrent.TimeUnit

/**
 * 用于显示 pelvic floor test
 */
@SuppressLint("ViewConstructor")
class PelvicFloorMuscleTestResultsDialog(context: Context) :
    QMUIBottomSheetBaseBuilder<PelvicFloorMuscleTestResultsDialog>(context) {
    /**
     * Duration in milliseconds.
     */
    var totalTime: Long = 0L
    private var onSaveBtnClick: (() -> Unit)? = null
    private var onViewHistoryClick: (() -> Unit)? = null
    fun setSaveBtnClickListener(block: () -> Unit): PelvicFloorMuscleTestResultsDialog {
        this.onSaveBtnClick = block
        return this
    }

    fun setViewHistoryClickListener(block: () -> Unit): PelvicFloorMuscleTestResultsDialog {
        this.onViewHistoryClick = block
        return this
    }

    fun setTime(time: Long): PelvicFloorMuscleTestResultsDialog {
        this.totalTime = time
        return this
    }

    @SuppressLint("InflateParams", "ResourceType")
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val view: View =
            mDialog.layoutInflater.inflate(R.layout.bottom_sheet_pelvic_floor_muscles_test_result, null)



        bottomSheet.setRadius(dp2px(20F))
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)
        setSkinManager(QMUISkinManager.defaultInstance(context))

        //多少时间
        val minute = java.lang.String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toMinutes(totalTime)
        )//分
        // Worked example: totalTime 75430 gives minute "01" (toMinutes truncates) and second "15"
        // (75 % 60). Minutes are not wrapped at 60, so a full hour shows as "60".
        val second = java.lang.String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toSeconds(totalTime) % 60
        )//秒

        // Fills the string resource with text such as "01分15秒".
        view.findViewById<TextView>(R.id.title).text =
            String.format(context.getString(R.string.awesome_you_insist_on_shrinking, "${minute}分${second}秒"))

        // Keeps hundredths of a second: 75430 % 1000 is 430, and 430 / 10 gives 43, so the time
        // view shows "01:15.43".
        val ms = java.lang.String.format(
            "%02d",
            (totalTime % (1000)) / 10
        )//毫秒
        view.findViewById<TextView>(R.id.timeTv).text = "$minute:${second}.${ms}"

        // Retry only closes the sheet; it calls no callback.
        view.findViewById<Button>(R.id.againBtn).setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }


        // Turns cancelling back on and calls the listener, but does not dismiss the sheet. If no
        // listener was set, the tap does nothing.
        view.findViewById<TextView>(R.id.viewHistoryBtn).setOnClickListener {
            onViewHistoryClick?.also {
                bottomSheet.setCancelable(true)
                it()
            }
        }


        // The listener runs first and the sheet is dismissed afterwards. If no listener was set,
        // the button does nothing and the sheet stays open.
        view.findViewById<Button>(R.id.saveBtn).setOnClickListener {
            onSaveBtnClick?.also {
                it()
                bottomSheet.setCancelable(true)
                bottomSheet.dismiss()
            }

        }
        return view
    }
}
