/*
 * Builds a bottom sheet that shows one training step: its name, its description, a repeat count or
 * a duration, and an animation loaded from the step's URL. setAction stores the step, and
 * onCreateContentView fills the views from it. If no step was set, the views keep what the layout
 * defines. Back presses and outside taps are disabled, so only the OK button closes the sheet.
 */
package com.example.health.ui.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.example.health.R
import com.example.health.common.TimeHelper
import com.example.health.common.dp2px
import com.example.health.data.entity.HighTrainStepData
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import kotlin.math.min

class HighTrainActionTipDialog(context: Context) :
    QMUIBottomSheetBaseBuilder<MyBottomSheetDialog>(context) {
    private var highTrainStepData: HighTrainStepData? = null
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        bottomSheet.setRadius(30f.dp2px())
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)

        val root = mDialog.layoutInflater
            .inflate(R.layout.bottom_sheet_high_train_action_tip, null)
        val lottieView = root.findViewById<LottieAnimationView>(R.id.lottieView)
        val lottieLayout = root.findViewById<CardView>(R.id.lottieLayout)
        val nameTv = root.findViewById<TextView>(R.id.nameTv)
        val timeTv = root.findViewById<TextView>(R.id.timeTv)
        val descTv = root.findViewById<TextView>(R.id.descTv)
        val okBtn = root.findViewById<Button>(R.id.okBtn)
        // After layout, the card is resized to a square whose side is the smaller measured side;
        // for example, 300 wide by 200 high becomes 200 by 200.
        lottieLayout.post {
            val layoutParams = lottieLayout.layoutParams
            layoutParams.width = min(lottieLayout.measuredHeight, lottieLayout.measuredWidth)
            layoutParams.height = min(lottieLayout.measuredHeight, lottieLayout.measuredWidth)
            lottieLayout.layoutParams = layoutParams
        }
        okBtn.setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }
        this.highTrainStepData.let {
            it?.let {
                nameTv.text = it.name
                descTv.text = it.part_describe
                // A part_type of 1 shows part_repeat_number through the repeat_d string, and any
                // other type formats part_time through TimeHelper.secondToString.
                timeTv.text = if (it.part_type == 1) {
                    context.getString(R.string.repeat_d, it.part_repeat_number).format()
                } else {
                    TimeHelper.secondToString(context, it.part_time)
                }
                // When the step has no URL, the animation view is left empty.
                it.part_img_url?.let { url ->
                    // Load failures are ignored
                    lottieView.setFailureListener {
                    }
                    lottieView.setAnimationFromUrl(url)
                }
            }
        }
        return root
    }

    fun setAction(highTrainStepData: HighTrainStepData): HighTrainActionTipDialog {
        // The step is read only when the content view is created, so call this before the sheet is
        // built.
        this.highTrainStepData = highTrainStepData
        return this
    }
}
