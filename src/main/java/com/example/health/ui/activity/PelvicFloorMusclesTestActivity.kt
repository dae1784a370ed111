/*
 * Runs a press-and-hold stopwatch for a pelvic floor muscle test and shows a safety tip bottom
 * sheet once the layout is ready. A touch down on the start button starts a long CountDownTimer
 * that serves as the stopwatch. Each tick updates the time label and turns a dial. A release
 * cancels the timer and opens a results dialog that can save the whole seconds through the view
 * model or open the history screen. The shared fields isStart, totalTime and lastCount carry the
 * state between these calls.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.SkinHelper
import com.example.health.databinding.ActivityPelvicFloorMusclesTestBinding
import com.example.health.ui.view.MyBottomSheetDialog
import com.example.health.ui.view.PelvicFloorMuscleTestResultsDialog
import com.example.health.viewmodel.PelvicFloorMusclesViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import java.util.concurrent.TimeUnit

class PelvicFloorMusclesTestActivity : BaseActivity() {

    private lateinit var binding: ActivityPelvicFloorMusclesTestBinding

    var bottomSheetDialog: QMUIBottomSheet? = null

    override fun getRootView(): View {
        binding = ActivityPelvicFloorMusclesTestBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Holding the button runs the test; lifting the finger (or a cancelled touch) ends it and
        // shows the result.
        // Returning true on ACTION_DOWN is what lets this view receive the later ACTION_UP.
        binding.startBtn.setOnTouchListener { v, event ->
            when (event.action) {
                // The value of this when becomes the listener's return value: start() returns
                // true, and stop() returns false.
                MotionEvent.ACTION_DOWN -> {
                    start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    stop()
                }
                else -> true
            }
        }
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.rotateView.setImageDrawable(SkinHelper.getSkinColorBitmap(this, R.drawable.rotated_line))

        // Posting defers the dialog until the root view is attached and laid out.
        binding.root.post {
            showTip()
        }
    }

    private fun showTip() {
        MyBottomSheetDialog(this)
            .setTitle("开始前注意事项")
            .setDesc("1.进行凯格尔运动之前请先清空膀胱。实际排尿时憋尿不能算作凯格尔运动，并且该行为可能导致尿路感\n\n" +
                    "2.其他肌肉保持放松并正常呼吸。不要收紧臀部、屏住呼吸或双腿用力。也不要抬起骨盆或收紧腹部。")
            .build()
            .show()
    }

    var isStart = false
    var totalTime = 0L
    var lastCount = 0
    lateinit var  rotateAnimation: RotateAnimation

    /**
     * The very long duration and the 1 ms interval make this timer act as an open-ended stopwatch,
     * with elapsed time derived from the remaining time.
     */
    private val countDownTimer = object : CountDownTimer(9999999999, 1) {
        override fun onTick(millisUntilFinished: Long) {

            // For example, 9999997655 ms remaining gives totalTime 2345, which is shown as
            // 00:02.34.
            totalTime = 9999999999L - millisUntilFinished

            val minutes = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(totalTime))
            val seconds = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(totalTime) % 60)
            val hundredths = String.format("%02d", totalTime % 1000 / 10)

            binding.timeTv.text = "$minutes:$seconds.$hundredths"

            val elapsedSeconds = totalTime / 1000

            // Turn the dial by 6 degrees once per elapsed second
            if (elapsedSeconds.toInt() - lastCount == 0) {

                // At 10 s the dial turns from 60 to 66 degrees, so it makes a full turn every 60
                // s.
                val startAngle = elapsedSeconds * 6.0f
                val endAngle = (elapsedSeconds + 1) * 6.0f

                rotateAnimation = RotateAnimation(
                    startAngle,
                    endAngle,
                    binding.rotateView.measuredWidth / 2.0f,
                    binding.rotateView.measuredHeight / 2.0f
                )
                rotateAnimation.duration = 300
                // Keeping the end angle lets the next one-second animation start where this one
                // stopped.
                rotateAnimation.fillAfter = true
                rotateAnimation.interpolator = LinearInterpolator()
                binding.rotateView.startAnimation(rotateAnimation)
                lastCount++
            }
        }

        override fun onFinish() {
            lastCount = 0
            // Restarts this timer
            start()
        }
    }

    private fun stop(): Boolean {
        // totalTime is kept so the dialog and the save action can read the last measured duration.
        isStart = false
        countDownTimer.cancel()
        lastCount = 0
        bottomSheetDialog = PelvicFloorMuscleTestResultsDialog(this)
            .setViewHistoryClickListener {
                startActivity(
                    Intent(
                        this@PelvicFloorMusclesTestActivity,
                        PelvicFloorMusclesHistoryActivity::class.java
                    )
                )
            }
            .setSaveBtnClickListener {
                // Only whole seconds are saved, so 2345 ms is saved as 2.
                model.savePelvicFloorMusclesResult((totalTime / 1000).toInt())
            }
            .setTime(totalTime)
            .build()
        bottomSheetDialog?.show()
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to the views after the activity is
        // destroyed.
        countDownTimer.cancel()
    }

    private fun start(): Boolean {
        // The guard stops a repeated touch down from resetting a test that is already running.
        if (!isStart) {
            isStart = true
            totalTime = 0L
            // This clears the angle held by fillAfter from the last run, which returns the dial to
            // its start.
            binding.rotateView.clearAnimation()
            countDownTimer.start()
        }
        return true
    }

    val model: PelvicFloorMusclesViewModel by lazy {
        ViewModelProvider(
            this,
            BaseActivity.BaseViewModelFactory(this)
        ).get(PelvicFloorMusclesViewModel::class.java)
    }

}
