/*
 * Runs a two-step form: step 1 picks a gender, and step 2 sets height, weight and birthday on
 * rulers and a date view. currentStep is shared by the continue button and onBackPressed, which
 * switch between the two layouts and recompute the back button's visibility. When the user is
 * logged in, finishing sends the values through SetUserInfoModel.updateUserInfo, copies them into
 * the cached user and posts HomeGetDataEvent. Otherwise the values travel as string extras to
 * QAActivity. The isLogin intent extra, not the UserManager login state, decides whether back on
 * step 1 may leave the screen.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.EventHelper
import com.example.health.common.UserManager
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.databinding.ActivitySetUserInfoBinding
import com.example.health.viewmodel.SetUserInfoModel
import com.qmuiteam.qmui.util.QMUIDrawableHelper
import org.greenrobot.eventbus.EventBus
import wellera.ruler.RulerCallback

class SetUserInfoActivity : BaseActivity() {

    /**
     * Read from the intent on every access; it is false when the extra is absent.
     */
    val isLogin: Boolean
        get() = intent.getBooleanExtra("isLogin", false)

    val model: SetUserInfoModel by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this)).get(SetUserInfoModel::class.java)
    }
    lateinit var binding: ActivitySetUserInfoBinding

    /**
     * A height or weight of 0 means not yet chosen. The gender is 1 for the man option and 2
     * otherwise, and the step is 1 or 2.
     */
    var currentHeight = 0
    var currentWeight = 0
    var currentGender = 1
    var currentStep = 1
    override fun getRootView(): View {
        binding = ActivitySetUserInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventHelper.UMengEvent("Person_Info_One_Page")
        // INVISIBLE rather than GONE keeps the button's space in the layout. It is hidden only for
        // an isLogin launch on step 1.
        binding.backBtn.visibility =
            if (isLogin && currentStep == 1) View.INVISIBLE else View.VISIBLE
        val manDrawable =
            resources.getDrawable(R.drawable.ic_set_user_info_man, null)
        val girlDrawable =
            resources.getDrawable(R.drawable.ic_set_user_info_girl, null)
        binding.backBtn.setOnClickListener {
            finish()
        }
        // The checked option's icon and labels turn black and the other's turn white. Any checked
        // id other than rbMan counts as gender 2.
        binding.rbGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbMan) {
                QMUIDrawableHelper.setDrawableTintColor(manDrawable, Color.BLACK)
                QMUIDrawableHelper.setDrawableTintColor(girlDrawable, Color.WHITE)
                binding.manIcon.setImageDrawable(manDrawable)
                binding.manTv.setTextColor(Color.BLACK)
                binding.manTvEn.setTextColor(Color.parseColor("#66222222"))
                binding.girlIcon.setImageDrawable(girlDrawable)
                binding.girlTv.setTextColor(Color.WHITE)
                binding.girlTvEn.setTextColor(Color.parseColor("#99ffffff"))
                currentGender = 1
            } else {
                QMUIDrawableHelper.setDrawableTintColor(manDrawable, Color.WHITE)
                QMUIDrawableHelper.setDrawableTintColor(girlDrawable, Color.BLACK)
                binding.manIcon.setImageDrawable(manDrawable)
                binding.manTv.setTextColor(Color.WHITE)
                binding.manTvEn.setTextColor(Color.parseColor("#99ffffff"))
                binding.girlIcon.setImageDrawable(girlDrawable)
                binding.girlTv.setTextColor(Color.BLACK)
                binding.girlTvEn.setTextColor(Color.parseColor("#66222222"))
                currentGender = 2
            }
        }
        binding.heightRuler.setCallback(object : RulerCallback {
            override fun onScaleChanging(scale: Float) {
                // The scale is truncated, so 170.8 becomes 170. A reading that truncates to 0 is
                // ignored and never overwrites a chosen value.
                val height = scale.toInt()
                if (height != 0) {
                    currentHeight = height
                    binding.heightTv.text = height.toString()
                }
            }
        })
        binding.weightRuler.setCallback(object : RulerCallback {
            override fun onScaleChanging(scale: Float) {
                val weight = scale.toInt()
                if (weight != 0) {
                    currentWeight = weight
                    binding.weightTv.text = weight.toString()
                }
            }

        })
        // This replaces the finish() listener set above, so the back button steps back through the
        // form instead of closing it.
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.continueBtn.setOnClickListener {
            if (currentStep == 1) {
                EventHelper.UMengEvent("Person_Info_Two_Page")
                currentStep = 2
                binding.backBtn.visibility = if (isLogin && currentStep == 1) View.INVISIBLE
                else View.VISIBLE
                binding.genderLayout.visibility = View.GONE
                binding.heightWeightLayout.visibility = View.VISIBLE
                // Posted to the ruler's message queue, so it runs after the layout switch above
                // has been handled.
                binding.heightRuler.post {
                    // Defaults are filled only on the first entry into step 2: 170 cm and 66 kg
                    // for gender 1, otherwise 158 cm and 57 kg. Later returns keep the values
                    // already chosen.
                    if (currentHeight == 0) {
                        currentHeight = if (currentGender == 1) 170 else 158
                        binding.heightRuler.apply {
                            setCurrentScale(currentHeight.toFloat())
                        }
                        currentWeight = if (currentGender == 1) 66 else 57
                        binding.weightRuler.setCurrentScale(currentWeight.toFloat())
                    }
                }
            } else if (UserManager.getInstance().isLogin()) {
                // All values are sent as strings. The trailing lambda writes the same values into
                // the cached user, also resets is_match to 0, saves the user and posts
                // HomeGetDataEvent.
                model.updateUserInfo(
                    mapOf(
                        Pair("sex", currentGender.toString()),
                        Pair("birthday", binding.birthdayView.getTime()),
                        Pair("height", currentHeight.toString()),
                        Pair("weight", currentWeight.toString()),
                    )
                ) {
                    UserManager.getInstance().currentUser?.apply {
                        user?.weight = currentWeight.toString()
                        user?.height = currentHeight
                        user?.birthday = binding.birthdayView.getTime()
                        user?.sex = currentGender
                        user?.is_match = 0
                        UserManager.getInstance().updateUser(this)
                        EventBus.getDefault().post(HomeGetDataEvent())
                    }
                    // QAActivity follows only when the screen was not opened with isLogin.
                    if (!isLogin) {
                        startActivity(Intent(this, QAActivity::class.java))
                    }
                    finish()
                }
            } else {
                // Without a logged-in user nothing is saved here, and the form values are handed
                // to QAActivity as extras.
                startActivity(Intent(this, QAActivity::class.java).apply {
                    putExtra("sex", currentGender.toString())
                    putExtra("birthday", binding.birthdayView.getTime())
                    putExtra("height", currentHeight.toString())
                    putExtra("weight", currentWeight.toString())
                })
                finish()
            }
        }
    }

    /**
     * From step 2, back returns to step 1 and stays on this screen. On step 1 it leaves only when
     * isLogin is false, so an isLogin launch cannot be backed out of.
     */
    override fun onBackPressed() {
        if (currentStep == 2) {
            currentStep = 1
            binding.genderLayout.visibility = View.VISIBLE
            binding.heightWeightLayout.visibility = View.GONE
        } else if (!isLogin) {
            super.onBackPressed()
        }
        // Recomputed after either branch, because step 2 leaves the button visible and a return to
        // step 1 may need to hide it.
        binding.backBtn.visibility = if (isLogin && currentStep == 1){
            View.INVISIBLE
        } else View.VISIBLE
    }
}
