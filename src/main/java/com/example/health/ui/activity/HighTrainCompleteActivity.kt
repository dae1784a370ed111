/*
 * Closing screen for a high-level training: it posts a log of the session and lets the user rate
 * it. initView reads the plan and the elapsed time from the intent and picks a background for a
 * logged-in user. It then posts the log, whose result plays the animation and stores the log id in
 * trainId. The rating group updates currentRating, and both buttons send trainId and currentRating
 * through postEvaluation before finishing.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.HighTrainData
import com.example.health.databinding.ActivityHighTrainCompleteBinding
import com.example.health.viewmodel.TrainCompleteViewModel

class HighTrainCompleteActivity : BaseActivity() {
    lateinit var binding: ActivityHighTrainCompleteBinding
    val model by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this)).get(TrainCompleteViewModel::class.java)
    }

    var train: HighTrainData? = null
    var totalTime = 0L
    /**
     * Starts at 2, the value rating2 maps to.
     */
    var currentRating = 2
    /**
     * Stays 0 until postLogResult delivers the log id; postEvaluation sends no rating before then.
     */
    var trainId = 0

    override fun getRootView(): View {
        binding = ActivityHighTrainCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        train = intent.getParcelableExtra("train")
        totalTime = intent.getLongExtra("totalTime", 0L)

        // A logged-in user with sex 1 gets bg_1, and any other value gets bg_2; guests keep the
        // layout's image.
        if (UserManager.getInstance().isLogin) {
            binding.bgPic.setImageResource(
                if (UserManager.getInstance().currentUser!!.user!!.sex == 1)
                    R.drawable.basis_train_complete_bg_1
                else
                    R.drawable.basis_train_complete_bg_2
            )
        }

        binding.apply {

            backBtn.setOnClickListener { finish() }

            // rating1 maps to 3, rating2 to 2, and any other checked id to 1.
            ratingGroup.setOnCheckedChangeListener { _, checkedId ->
                currentRating = when (checkedId) {
                    R.id.rating1 -> 3
                    R.id.rating2 -> 2
                    else -> 1
                }
            }

            continueBtn.setOnClickListener {
                // Both buttons do the same thing: they send the current trainId and rating, then
                // close the screen.
                model.postEvaluation(trainId, currentRating)
                finish()
            }

            againBtn.setOnClickListener {
                model.postEvaluation(trainId, currentRating)
                finish()
            }
        }

        model.postLogResult.observe(this) { result ->
            binding.lottieView.playAnimation()
            // This id replaces the initial 0 that the buttons would otherwise send.
            trainId = result["id"].asInt
        }

        // With no "train" extra nothing is logged and trainId stays 0; with one, a totalTime of
        // 125400 is sent as 125, since integer division drops the rest.
        train?.let {
            binding.trainNameTv.text = it.title
            // totalTime is in milliseconds, the log takes seconds
            model.postHighTrainLog(it.id, totalTime / 1000) { _, tip ->
                ToastUtil.show(this, tip, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
