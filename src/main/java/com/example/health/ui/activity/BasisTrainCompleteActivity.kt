/*
 * Shows the result screen after a basis training session, using the BasisTrain passed in the
 * intent. initView fills the level views, then posts the training log. The postLogResult observer
 * fills in the completion count and the server id stored in trainId. Both the continue and again
 * buttons send the chosen rating for that id before closing the screen. Every destroy posts a
 * HomeGetDataEvent.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.ResourceHelper
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.BasisTrain
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.databinding.ActivityBasisTrainCompleteBinding
import com.example.health.viewmodel.TrainCompleteViewModel
import org.greenrobot.eventbus.EventBus

class BasisTrainCompleteActivity : BaseActivity(){
    override fun getRootView(): View {
        binding=ActivityBasisTrainCompleteBinding.inflate(layoutInflater)
        return binding.root
    }
    val model by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this)).get(TrainCompleteViewModel::class.java)
    }
    lateinit var binding: ActivityBasisTrainCompleteBinding
    var basisTrain:BasisTrain?=null

    /**
     * Starts at 2, the value that rating2 maps to. The listener maps rating1 to 3, rating2 to 2
     * and any other checked id to 1.
     */
    var currentRating=2

    override fun onDestroy() {
        // This is posted before super on every destroy, so a home data reload is requested whether
        // the user leaves by back, continue or again.
        EventBus.getDefault().post(HomeGetDataEvent())
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        basisTrain=intent.getParcelableExtra("basisTrain")
        if (UserManager.getInstance().isLogin()){
            // A user sex of 1 picks bg_1 and any other value picks bg_2. Guests keep the layout's
            // default image.
            binding.bgPic.setImageResource(
                if (UserManager.getInstance().currentUser!!.user!!.sex==1)
                    R.drawable.basis_train_complete_bg_1
                else  R.drawable.basis_train_complete_bg_2
            )
        }
        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.ratingGroup.setOnCheckedChangeListener { _, checkedId ->
            currentRating = when(checkedId) {
                R.id.rating1 -> 3
                R.id.rating2 -> 2
                else -> 1
            }
        }
        binding.continueBtn.setOnClickListener {
            // trainId stays 0 until postLogResult delivers the server id; postEvaluation sends no
            // rating before.
            model.postEvaluation(trainId, currentRating)
            finish()
        }
        binding.againBtn.setOnClickListener {
            model.postEvaluation(trainId, currentRating)
            // The level comes from the BasisTrain in the intent, so the list reopens at the same
            // level. toThis may open the pay page instead once the free limit is reached.
            BasisTrainListActivity.toThis(this,basisTrain!!.currentLevel)
            finish()
        }

        basisTrain?.let {
            binding.lvTv.text=String.format(getString(R.string.level_s),it.currentLevel.toString())
            // The drawable name is built from the level, so level 3 looks up icon_lv_p_3.
            binding.levelIcon.setImageResource(ResourceHelper.getDrawableResId(this,"icon_lv_p_${it.currentLevel}"))

        }

        model.postLogResult.observe(this){
            binding.lottieView.playAnimation()
            // The same count is shown as text and used as the progress bar value.
            val count=it["count"].asInt
            trainId=it["id"].asInt
            binding.countTv.text=String.format(getString(R.string.completed_s_times),count.toString())
            binding.progressBar.progress=count
        }
        basisTrain?.let {
            // The first item's level_id is sent as the session level, so the list must not be
            // empty. Failure only shows a toast, and trainId keeps its initial 0.
            model.postTrainLog(
                it.list[0].level_id, it.total_time_second,
                error = { _, message -> ToastUtil.show(this, message, Toast.LENGTH_SHORT).show() })
        }


    }
    var trainId=0

}
