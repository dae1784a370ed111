/*
 * Shows the scored result of the questionnaire. With isQuery false, it scores the option list
 * passed in the intent; otherwise it fetches the last stored result. In both cases the view
 * model's resultData drives setUI. On opening, the cached user is marked with is_match = 1 and
 * saved. The begin button opens the training list at the user's current level, and the retest
 * button, once confirmed, restarts QAActivity. setUI fills in the score and messages, then after a
 * short post places the age marker and checks the BMI band, each with a popup.
 */
package com.example.health.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.EventHelper
import com.example.health.common.UserManager
import com.example.health.common.dp2px
import com.example.health.data.entity.QAResultData
import com.example.health.data.entity.QuestionOption
import com.example.health.databinding.ActivityQaResultBinding
import com.example.health.ui.view.HomeMatchBottomSheetDialog
import com.example.health.ui.view.QAResultPopup
import com.example.health.viewmodel.QAResultViewModel

class QAResultActivity : BaseActivity() {

    lateinit var binding: ActivityQaResultBinding
    val model by lazy {
        ViewModelProvider(this, BaseViewModelFactory(this))[QAResultViewModel::class.java]
    }

    override fun getRootView(): View {
        binding = ActivityQaResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener {
            finish()
        }

        val isQuery = intent.getBooleanExtra("isQuery", false)
        model.resultData.observe(this) {
            setUI(it)
        }

        // The match flag is set and saved every time the screen opens, before any result arrives.
        val user = UserManager.getInstance().currentUser
        if (user != null) {
            user.user?.is_match = 1
            UserManager.getInstance().updateUser(user)
        }


        if (!isQuery) {
            // If the extra is missing, no request is made and resultData never emits.
            intent.getParcelableArrayListExtra<QuestionOption>("optionList")?.let { model.questionPoint(it) }
        } else {
            model.getLastQuestionPoint()
        }

        binding.beginBtn.setOnClickListener {
            EventHelper.UMengEvent("Result_Sport_Start")
            // The user is read again at click time, and nothing happens if it or its nested user
            // is null.
            val user = UserManager.getInstance().currentUser
            if (user != null) {
                user.user?.let {
                    BasisTrainListActivity.toThis(this, it.now_level_id)
                    finish()
                }
            }

        }

        binding.retestBtn.setOnClickListener {
            EventHelper.UMengEvent("Result_Reset_Test")
            HomeMatchBottomSheetDialog(this)
                .setOnAgreeClickListener {
                    // This starts QAActivity with no extras, so its sex, birthday, height and
                    // weight read as null.
                    startActivity(Intent(this@QAResultActivity, QAActivity::class.java))
                    finish()
                }
                .build()
                .show()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setUI(resultData: QAResultData) {
        binding.score.text = resultData.point.toString()
        binding.desc1Tv.text = resultData.ageMsg
        binding.desc2Tv.text = resultData.bmiMsg
        binding.progressBar.setValue(resultData.point)

        resultData.suggestMsg?.let {
            // Only non-empty suggestions are numbered, each followed by a blank line; for example,
            // ["a", "", "b"] becomes "1.a\n\n2.b\n\n".
            val rule = StringBuilder()
            var num = 1
            for (text in it) {
                if (text.isNotEmpty()) {
                    rule.append("${num++}.${text}")
                    rule.append("\n")
                    rule.append("\n")
                }
            }
            binding.desc3Tv.text = rule.toString()
        }

        val age = resultData.age
        val bmi = resultData.bmi.toString()
        // Posting with a 5 ms delay gives layout time to measure slideBar, whose measuredWidth
        // sets the marker offset.
        binding.slide.postDelayed({
            val param = binding.slide.layoutParams as RelativeLayout.LayoutParams
            // The age is mapped linearly from 18 to 100 across the bar; for example, a width of
            // 820 px and age 59 give 41/82 × 820 = 410 px, and ages under 18 give a negative
            // margin.
            var leftMargin = (binding.slideBar.measuredWidth * ((age - 18) / (100 - 18.0))).toInt()
            // The 8 dp left shift is applied only when it cannot push the margin below zero.
            if (leftMargin >= 8f.dp2px()) {
                leftMargin -= 8f.dp2px()
            }
            param.leftMargin = leftMargin
            binding.slide.layoutParams = param
            QAResultPopup(this@QAResultActivity).show(
                String.format(getString(R.string.age_d), age),
                binding.ageLayout,
                binding.slide
            )
        }, 5)

        binding.bmiView1.postDelayed({
            val bmiValue = resultData.bmi
            // The bands are below 18.5, 18.5–25 and 25–30, with everything else, including
            // negative values, going to bmiView4; for example, bmi 22.0 selects bmiView2.
            val view = when {
                bmiValue >= 0.0 && bmiValue < 18.5 -> binding.bmiView1
                bmiValue >= 18.5 && bmiValue < 25.0 -> binding.bmiView2
                bmiValue >= 25.0 && bmiValue < 30.0 -> binding.bmiView3
                else -> binding.bmiView4
            }
            binding.bmiGroup.check(view.id)
            // The popup is anchored to the checked band view and uses bmi formatted as a string,
            // while the age popup above uses age directly.
            QAResultPopup(this@QAResultActivity).show(String.format(getString(R.string.bmi_s), bmi), binding.bmiLayout, view)
        }, 5)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
