/*
 * Runs a guided workout from a training item and its step list, both read from the launching
 * intent. A four-second spoken countdown plays alongside an intro animation, and the animation's
 * end starts the first step. Each step is either timed, driven by a countdown timer, or counted in
 * repeats and finished by the user, with a rest screen between steps. The buttons, the step
 * timer's finish handler and rest() all read and advance currentActionIndex, and startAction() and
 * rest() each cancel the running step timer and clear isPause before switching screens. Moving
 * past the last step calls completed(), which opens the completion screen.
 */
package com.example.health.ui.activity

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.EventHelper
import com.example.health.common.MyCountDownTimer
import com.example.health.common.TTSHelper
import com.example.health.common.TimeHelper
import com.example.health.data.entity.HighTrainData
import com.example.health.data.entity.HighTrainStepData
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.databinding.ActivityHighTrainBinding
import com.example.health.ui.view.HighTrainActionTipDialog
import com.example.health.ui.view.HighTrainCloseTipDialog
import com.tencent.mmkv.MMKV
import com.wu.material.util.MediaPlayerListener
import com.wu.material.util.MediaPlayerUtil

class HighTrainActivity : BaseActivity() {

    /**
     * Set by pause() and cleared by resume(), startAction() and rest(); the pause button reads it
     * to choose between pausing and resuming.
     */
    private var isPause = false

    var highTrainData: HighTrainData? = null
    var stepDataList: ArrayList<HighTrainStepData>? = null

    /**
     * Set once in initView(); completed() subtracts it from the current time, so the reported
     * total includes pauses and rests.
     */
    var beginTime: Long = 0

    lateinit var binding: ActivityHighTrainBinding

    override fun getRootView(): View {
        binding = ActivityHighTrainBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Integer division drops the fraction of a second, so 2999 ms left is spoken as "2". Once
     * under a second remains, the begin phrase is spoken and cancel() stops the timer, so onFinish
     * has nothing to do.
     */
    private val animCountDownTimer = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished / 1000 > 0) {
                TTSHelper.speak((millisUntilFinished / 1000).toString())
            } else {
                TTSHelper.speak(getString(R.string.begin))
                cancel()
            }
        }

        override fun onFinish() {

        }
    }

    /**
     * Indexes stepDataList; callers increment it before calling rest(), so during a rest it
     * already points at the upcoming step.
     */
    var currentActionIndex: Int = 0
    /**
     * Replaced by every startAction() and cancelled by rest() and onDestroy(), so at most one step
     * timer is live.
     */
    var actionCountDownTimer: MyCountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        beginTime = System.currentTimeMillis()
        // Defaults to sound on when nothing is stored; the switch listener below keeps speech,
        // media playback and the stored value in step.
        val soundOpen = MMKV.defaultMMKV().getBoolean("sound_switch", true)
        binding.soundSwitch.isChecked = soundOpen
        TTSHelper.setSoundOpen(soundOpen)
        binding.soundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            TTSHelper.setSoundOpen(isChecked)
            MediaPlayerUtil.setSoundOpen(isChecked)
            MMKVUtil.instance.storeSoundOpen(isChecked)
        }
        // This one start sound is reused by start(), rest() and completed() through playMedia().
        MediaPlayerUtil.initMedia(this, R.raw.start)
        MediaPlayerUtil.setSoundOpen(soundOpen)

        highTrainData = intent.getParcelableExtra("train")
        stepDataList = intent.getParcelableArrayListExtra("stepList")
        highTrainData?.let {
            binding.titleTv.text = it.title
        }
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        // The previous, skip and pause buttons get listeners only when a step list was passed.
        stepDataList?.let { stepDataList ->
            binding.lastBtn.setOnClickListener {
                // Going back from the first step, or with no steps, does nothing.
                if (currentActionIndex == 0 || stepDataList.isEmpty()) {
                    return@setOnClickListener
                }
                // Going back starts the previous step at once, with no rest screen.
                currentActionIndex--
                startAction(stepDataList[currentActionIndex])
            }
            binding.skipBtn.setOnClickListener {
                // On the last step skip completes without a rest; with 5 steps and index 4, 5 == 4
                // + 1 so completed() runs.
                if (stepDataList.size == currentActionIndex + 1) {
                    completed()
                    return@setOnClickListener
                }
                // The rest length comes from the step being left, not the next one.
                val lastRestTime = stepDataList[currentActionIndex].part_rest_time

                currentActionIndex++
                if (stepDataList.size > currentActionIndex) {
                    val nextTrain = stepDataList[currentActionIndex]
                    rest(lastRestTime, nextTrain)
                } else {// 结束
                    completed()
                }
            }
            binding.pauseBtn.setOnClickListener {
                // Guards against an index past the end of the list.
                if (stepDataList.size <= currentActionIndex) {
                    return@setOnClickListener
                }
                // For a repeat-count step (part_type 1) this button is labelled complete and
                // advances like skip; for a timed step it toggles pause.
                if (stepDataList[currentActionIndex].part_type == 1) {
                    // 完成
                    val lastRestTime = stepDataList[currentActionIndex].part_rest_time

                    currentActionIndex++
                    if (stepDataList.size > currentActionIndex) {
                        val nextTrain = stepDataList[currentActionIndex]
                        rest(lastRestTime, nextTrain)
                    } else {// 结束
                        completed()
                    }
                } else if (isPause) {
                    resume()
                } else {
                    pause()
                }
            }
        }
        // The listener is attached before playAnimation(), so the animation's end reliably hands
        // over to start().
        binding.countDownAnimView.visibility = View.VISIBLE
        binding.countDownAnimView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.countDownAnimView.visibility = View.GONE
                start()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

        })
        binding.countDownAnimView.playAnimation()
        animCountDownTimer.start()
    }

    /**
     * actionCountDownTimer is null until the first step starts, hence the safe calls.
     */
    private fun resume() {
        isPause = false
        // A repeat-count step's button keeps its complete label.
        binding.pauseBtn.text = getString(if (stepDataList?.getOrNull(currentActionIndex)?.part_type == 1) R.string.complete else R.string.pause)
        binding.lottieView.resumeAnimation()
        binding.haltView.resume()
        actionCountDownTimer?.resume()
    }

    private fun pause() {
        isPause = true
        binding.pauseBtn.text = getString(R.string.t_continue)
        binding.lottieView.pauseAnimation()
        binding.haltView.pause()
        actionCountDownTimer?.pause()
    }

    /**
     * Leaving the foreground pauses the animations, rest view and step timer; onResume() calls
     * resume() on return.
     */
    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    /**
     * Passes the training item and the elapsed milliseconds, then finishes so this screen leaves
     * the back stack.
     */
    fun completed(){
        MediaPlayerUtil.playMedia()
        Intent(this, HighTrainCompleteActivity::class.java).apply {
            putExtra("train", highTrainData)
            putExtra("totalTime", System.currentTimeMillis() - beginTime)
            startActivity(this)
        }
        finish()
    }

    /**
     * The activity closes only from the dialog's close block, which is where super.onBackPressed()
     * runs.
     */
    override fun onBackPressed() {
        HighTrainCloseTipDialog(this).setCloseBlock {
            super.onBackPressed()
        }.build().show()
    }

    private fun start() {
        EventHelper.UMengEvent("Start_Advanced_Sport")
        // Runs after layout so the measured sizes are known; the container becomes a square of the
        // smaller side, e.g. 1080x720 becomes 720x720.
        binding.lottieView.post {
            binding.lottieViewLayout.layoutParams.apply {
                width = Math.min(binding.lottieViewLayout.measuredHeight, binding.lottieViewLayout.measuredWidth)
                height = Math.min(binding.lottieViewLayout.measuredHeight, binding.lottieViewLayout.measuredWidth)
                binding.lottieViewLayout.layoutParams = this
            }
        }
        stepDataList?.let {
            // One progress section per step.
            binding.sectionProgressBar.setSectionCount(it.size)
            if (it.size > currentActionIndex) {
                startAction(it[currentActionIndex])
                binding.progressTv.text = "${currentActionIndex + 1}/${it.size}"
            }
        }
        MediaPlayerUtil.playMedia()
    }


    // 开始运动
    private fun startAction(highTrainStepData: HighTrainStepData) {
        // 动画
        highTrainStepData.part_img_url?.let {
            binding.lottieView.setFailureListener {

            }
            binding.lottieView.setAnimationFromUrl(it)
            binding.lottieView.playAnimation()
        }
        binding.tipBtn.setOnClickListener {
            HighTrainActionTipDialog(this)
                .setAction(highTrainStepData)
                .build().show()
        }

        // Previous is disabled on the first step, matching the guard in its listener.
        binding.lastBtn.isEnabled = currentActionIndex > 0

        // 状态
        binding.haltLayout.visibility = View.GONE
        binding.haltTipLayout.visibility = View.GONE
        binding.trainLayout.visibility = View.VISIBLE
        // 计时: what runs now is not paused
        isPause = false
        // The old timer is cancelled first so a finished step's onFinish cannot advance the index
        // a second time.
        actionCountDownTimer?.cancel()
        TTSHelper.stop()
        binding.progressTv.text = "${currentActionIndex + 1}/${stepDataList?.size}"
        binding.sectionProgressBar.setProgressCount(currentActionIndex + 1)
        binding.nameTv.text = highTrainStepData.name
        binding.progressBar.progress = 0
        var speakTxt =
            String.format(getString(R.string.movement_begins_d_repeat), highTrainStepData.part_repeat_number, highTrainStepData.name)
        if (highTrainStepData.part_type == 1) {
            binding.timeTv.text = "x${highTrainStepData.part_repeat_number}"
            binding.pauseBtn.text = getString(R.string.complete)
            // This timer only gives pause, resume and cancel something to act on; its callbacks
            // are empty, so a repeat-count step ends only through the complete or skip button.
            actionCountDownTimer = object : MyCountDownTimer(10 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {

                }
            }.start()
        } else {
            speakTxt = String.format(getString(R.string.movement_begins_d_time), TimeHelper.secondToString(this, highTrainStepData.part_time), highTrainStepData.name)
            binding.pauseBtn.text = getString(R.string.pause)
            binding.timeTv.text = TimeHelper.secondToMinutesString(highTrainStepData.part_time)
            // part_time is in seconds; the progress bar counts milliseconds, so a 30 s step gives
            // max 30000.
            val totalTime = highTrainStepData.part_time * 1000
            binding.progressBar.max = totalTime.toInt()
            var currentTime = 0
            actionCountDownTimer = object : MyCountDownTimer(totalTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.timeTv.text = TimeHelper.secondToMinutesString(millisUntilFinished / 1000)
                    // Speaks the last seconds 4 down to 1, once each; currentTime drops repeat
                    // ticks that fall in the same whole second, e.g. 3020 ms left speaks "3".
                    if (millisUntilFinished in 1000..4000) {
                        if (currentTime != (millisUntilFinished.toInt() / 1000)) {
                            currentTime = millisUntilFinished.toInt() / 1000
                            TTSHelper.speak(currentTime.toString())
                        }
                    }
                    // Progress is the elapsed milliseconds, climbing toward max.
                    binding.progressBar.progress = (totalTime - millisUntilFinished).toInt()
                }

                // When a timed step runs out it advances on its own: rest with the current step's
                // rest time if a step follows, otherwise completed().
                override fun onFinish() {
                    if (stepDataList != null) {
                        if (stepDataList!!.size > currentActionIndex + 1) {
                            val lastRestTime = stepDataList!![currentActionIndex].part_rest_time
                            currentActionIndex++
                            val nextTrain = stepDataList!![currentActionIndex]
                            rest(lastRestTime, nextTrain)
                        } else {
                            completed()
                        }
                    }
                }
            }.start()
        }
        // sport_describe holds pipe-separated phrases, and one is picked at random and appended to
        // the announcement.
        highTrainStepData.sport_describe?.split("|")?.random()?.let {
            speakTxt = speakTxt + "。。" + it
        }
        TTSHelper.speak(speakTxt)
    }

    // 休息
    fun rest(partRestTime: Long, nextTrain: HighTrainStepData) {
        // Cuts off any step announcement still playing before the start sound.
        TTSHelper.stop()
        MediaPlayerUtil.playMedia()
        // The next-step announcement waits until the start sound finishes so the two do not
        // overlap.
        MediaPlayerUtil.setMediaListener(object : MediaPlayerListener {
            override fun finish() {

                if (nextTrain.part_type == 1) {
                    TTSHelper.speak("休息一下。下一个。${nextTrain.part_repeat_number}次。${nextTrain.name}")
                } else {
                    TTSHelper.speak("休息一下。下一个。${TimeHelper.secondToString(this@HighTrainActivity, nextTrain.part_time)}。${nextTrain.name}")
                }
            }

            override fun prepare() {

            }

            override fun onErr() {

            }
        })
        // The rest view runs the rest countdown; its end block and the skip-rest button both clear
        // it and start nextTrain, so either path leads to the same next step.
        binding.haltView.start(partRestTime.toInt(), false)
        binding.actionDetailBtn.setOnClickListener {
            HighTrainActionTipDialog(this).setAction(nextTrain).build().show()
        }
        binding.trainLayout.visibility = View.GONE
        binding.haltLayout.visibility = View.VISIBLE
        binding.haltTipLayout.visibility = View.VISIBLE

        // 计时: what runs now is not paused
        isPause = false
        actionCountDownTimer?.cancel()

        binding.progressBar.progress = 0
        binding.nextActionNameTv.text = nextTrain.name
        // The animation area previews the next step during the rest.
        nextTrain.part_img_url?.let {
            binding.lottieView.setFailureListener {

            }
            binding.lottieView.setAnimationFromUrl(it)
            binding.lottieView.playAnimation()
        }
        binding.skipHaltBtn.setOnClickListener {
            binding.haltView.clear()
            startAction(nextTrain)
        }
        binding.haltView.setOnEndBlock {
            binding.haltView.clear()
            startAction(nextTrain)
        }
        // Extra rest time is handled entirely by the rest view.
        binding.addTimeBtn.setOnClickListener {
            binding.haltView.addTime()
        }
    }

    /**
     * Stops everything this screen started, so no timer, speech or sound outlives it.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtil.release()
        TTSHelper.stop()
        binding.haltView.clear()
        animCountDownTimer.cancel()
        actionCountDownTimer?.cancel()
    }
}
