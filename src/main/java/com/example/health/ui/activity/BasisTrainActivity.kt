/*
 * Runs a guided exercise session from the BasisTrain passed in the intent. An intro animation
 * plays while a spoken countdown runs, and the animation's end starts the session. Each
 * BasisTrainDetail is then played in turn on trainView, with haltView timing a rest between
 * consecutive steps. Sound and vibration choices are read from MMKV, kept in sync with TTSHelper,
 * MediaPlayerUtil and trainView, and written back when toggled. After the last step, the same
 * BasisTrain is forwarded to BasisTrainCompleteActivity and this screen finishes.
 */
package com.example.health.ui.activity

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.EventHelper
import com.example.health.common.TTSHelper
import com.example.health.common.ToastUtil
import com.example.health.data.entity.BasisTrain
import com.example.health.data.entity.BasisTrainDetail
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.databinding.ActivityBasisTrainBinding
import com.example.health.ui.view.MyBottomSheetDialog
import com.wu.material.util.MediaPlayerUtil

class BasisTrainActivity : BaseActivity() {
    lateinit var binding: ActivityBasisTrainBinding

    override fun getRootView(): View {
        binding = ActivityBasisTrainBinding.inflate(layoutInflater)
        return binding.root
    }

    var basisTrainList: List<BasisTrainDetail>? = null
    var basisTrain: BasisTrain? = null

    /**
     * True while the training and rest views are paused and the button reads "continue". The pause
     * button flips it, and onPause forces it to true so the next press resumes.
     */
    private var isPause = false
    override fun onDestroy() {
        // Cancelling here stops any further spoken ticks once the screen is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Leaving the foreground pauses both views. Nothing in onResume undoes this, so the user
     * resumes with the pause button.
     */
    override fun onPause() {
        super.onPause()
        binding.trainView.pause()
        binding.haltView.pause()
        binding.pauseBtn.text = getString(R.string.t_continue)
        isPause = true

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventHelper.UMengEvent("Start_Exercise")
        // If the extra is absent, basisTrain and basisTrainList stay null. The title, the repeat
        // count and start() all sit behind let, so only the animation and the countdown still run.
        basisTrain = intent.getParcelableExtra("basisTrain")
        val isVibrateOpen = MMKVUtil.instance.getVibrateOpen()
        val isSoundOpen = MMKVUtil.instance.getSoundOpen()
        MediaPlayerUtil.setSoundOpen(isSoundOpen)
        // The switches are set before their listeners are attached, so loading them logs and stores
        // nothing.
        binding.soundSwitch.isChecked = isSoundOpen
        binding.vibrateSwitch.isChecked = isVibrateOpen
        binding.vibrateSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            EventHelper.UMengEvent("Touch_Vibration")
            MMKVUtil.instance.storeVibrateOpen(isChecked)
            binding.trainView.setVibrateAndSound(isChecked)
        }
        binding.soundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            EventHelper.UMengEvent("Touch_Voice")
            MMKVUtil.instance.storeSoundOpen(isChecked)
            TTSHelper.setSoundOpen(isChecked)
            MediaPlayerUtil.setSoundOpen(isChecked)
        }

        binding.stopBtn.setOnClickListener {
            MyBottomSheetDialog(this)
                .setTitle("温馨提示")
                .setDesc("是否结束当前锻炼")
                .isShowNoBtn(true)
                .setNoBtnText(getString(R.string.action_cancel))
                .setOkBtnText(getString(R.string.sure))
                .setOnOkBtnClickListener {
                    this.finish()
                }
                .build()
                .show()
        }
        binding.tipBtn.setOnClickListener {
            MyBottomSheetDialog(this)
                .setDesc(
                    "1.进行凯格尔运动之前请先清空膀胱。实际排尿时憋尿不能算作凯格尔运动，并且该行为会导致尿路感染；\n\n" +
                            "2.其他肌肉保持放松并正常呼吸。不要收紧臀部，屏住呼吸或双腿用力。也不要抬起骨盆或收紧腹部。"
                )
                .build()
                .show()
        }
        binding.backBtn.setOnClickListener {
            this.finish()
        }
        TTSHelper.setSoundOpen(isSoundOpen)
        binding.trainView.setVibrateAndSound(isVibrateOpen)
        basisTrainList = basisTrain?.list
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
        // The countdown only speaks. The session itself starts from the animation's end callback
        // below, not from the timer.
        countDownTimer.start()

        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottieView.visibility = View.GONE
                this@BasisTrainActivity.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        // The header shows the first step before training begins. An empty list would throw on
        // list[0].
        basisTrainList?.let { list ->
            binding.title.text =
                String.format(
                    getString(R.string.s_tighten_s_relax),
                    list[0].tight_second.toString(),
                    list[0].relax_second.toString()
                )
            binding.repeatTv.text = "x${list[0].frequency}"
        }
        // Whichever branch runs, both views and the button label change together, and isPause is
        // flipped afterwards to match.
        binding.pauseBtn.setOnClickListener {
            if (isPause) {
                binding.trainView.resume()
                binding.haltView.resume()
                binding.pauseBtn.text = getString(R.string.pause)

            } else {
                binding.trainView.pause()
                binding.haltView.pause()
                binding.pauseBtn.text = getString(R.string.t_continue)
            }
            isPause = !isPause
        }
        binding.addTimeBtn.setOnClickListener {
            // Extra rest can be added only while haltView.totalTime is below 120000. At or above
            // that, a warning toast is shown instead.
            if (binding.haltView.totalTime<120000) {
                binding.haltView.addTime()
            } else {
                ToastUtil.show(this, "休息时间过长会影响锻炼效果", Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Slides the button horizontally by two of its own widths: in from the left when showing, and
     * out to the left when hiding. fillAfter holds the end position. Hiding does not change
     * visibility, so the caller sets it to GONE.
     */
    internal fun addTimeBtnShowOrHide(isShow: Boolean) {
        val animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, if (isShow) -2f else 0f, Animation.RELATIVE_TO_SELF, if (isShow) 0f else -2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            )
        animation.duration = 300
        animation.fillAfter = true
        if (isShow) {
            binding.addTimeBtn.visibility = View.VISIBLE
        }
        binding.addTimeBtn.startAnimation(animation)
    }

    /**
     * Mirror of addTimeBtnShowOrHide, sliding by two widths to and from the right instead.
     */
    private fun stopBtnShowOrHide(isShow: Boolean) {
        val animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, if (isShow) 2f else 0f, Animation.RELATIVE_TO_SELF, if (isShow) 0f else 2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            )
        animation.duration = 300
        animation.fillAfter = true
        if (isShow) {
            binding.stopBtn.visibility = View.VISIBLE
        }
        binding.stopBtn.startAnimation(animation)
    }

    // Speaks the remaining seconds aloud, then the start cue once the count reaches zero
    private val countDownTimer = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished / 1000 > 0) {
                TTSHelper.speak((millisUntilFinished / 1000).toString())
            } else {
                TTSHelper.speak(getString(R.string.begin))

                cancel()
            }
        }

        // Reached only when no tick came below one second; then the start cue is said here.
        override fun onFinish() {
            TTSHelper.speak(getString(R.string.begin))
        }
    }

    /**
     * Chains the steps through callbacks. i counts finished steps and is captured by both end
     * blocks, so they always agree on which step comes next.
     */
    private fun start() {
        basisTrainList?.let { list ->
            var i = 0
            binding.trainView.setOnEndBlock {
                // With three steps: the first end makes i 1, so a rest is followed by step 1. The
                // second end makes i 2, so a rest is followed by step 2. The third end makes i 3,
                // which is not below 3, so the completion screen opens.
                if (++i < list.size) {
                    binding.trainView.pause()
                    binding.trainView.visibility = View.GONE
                    binding.haltView.visibility = View.VISIBLE
                    binding.title.text = getString(R.string.rest_awhile)
                    binding.repeatTv.text = ""
                    addTimeBtnShowOrHide(true)
                    // The rest before a step uses that step's rest_second, because i has already
                    // been advanced. The rest_second of list[0] is never used.
                    binding.haltView.start(list[i].rest_second)
                    // A fresh end block is set for every rest. i cannot change while resting, so
                    // list[i] here is still the step that follows this rest.
                    binding.haltView.setOnEndBlock {
                        addTimeBtnShowOrHide(false)
                        binding.trainView.visibility = View.VISIBLE
                        binding.haltView.visibility = View.GONE
                        // Hiding by animation leaves the view visible, so visibility is also
                        // cleared here.
                        binding.addTimeBtn.visibility = View.GONE
                        binding.title.text =
                            String.format(
                                getString(R.string.s_tighten_s_relax),
                                list[i].tight_second.toString(),
                                list[i].relax_second.toString()
                            )
                        binding.repeatTv.text = "x${list[i].frequency}"
                        // Later steps pass true as the second argument; the first step, started
                        // below, does not.
                        binding.trainView.start(list[i], true)
                    }
                } else {
                    startActivity(
                        Intent(
                            this,
                            BasisTrainCompleteActivity::class.java
                        ).putExtra("basisTrain", basisTrain)
                    )
                    // Finishing removes this session from the back stack, so going back from the
                    // completion screen does not return here.
                    this.finish()
                }
            }
            binding.trainView.start(list[i])
        }

    }
}
