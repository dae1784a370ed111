/*
 * Guides a user through four steps: sex, birthday, height and weight, then a questionnaire. It
 * shows one fragment at a time in a single container. currentStep and the collected sex, birthday,
 * height and weight are shared state: setCurrentSex, setBirthday and setHeight each store a value,
 * advance the step and re-render, and back moves down one step. On entry it also fetches the app
 * config, then keeps it in Global and persists it with MMKVUtil. For a logged-in user, setHeight
 * sends the collected values through SetUserInfoModel before step 4 opens.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.base.BaseActivity
import com.example.health.base.BaseFragment
import com.example.health.common.Global
import com.example.health.common.UserManager
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.databinding.ActivityGuideBinding
import com.example.health.ui.fragment.GuideBirthdayFragment
import com.example.health.ui.fragment.GuideHeightFragment
import com.example.health.ui.fragment.GuideQAFragment
import com.example.health.ui.fragment.GuideSexFragment
import com.example.health.viewmodel.MainViewModel
import com.example.health.viewmodel.SetUserInfoModel

class GuideActivity : BaseActivity() {

    lateinit var binding: ActivityGuideBinding
    /**
     * Stays 0 until setCurrentSex runs, and is handed to the height and questionnaire fragments.
     */
    private var sex: Int = 0
    private var birthday: String? = null
    var currentHeight: Int = 0
    private var currentWeight: Int = 0

    // 1: sex, 2: birthday, 3: height and weight, 4: questionnaire
    private var currentStep = 1

    override fun getRootView(): View {
        binding = ActivityGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The first render uses currentStep 1, so the sex fragment appears before the config
        // request is made.
        showPager()

        // Each config the LiveData emits is copied into Global and also stored through MMKVUtil.
        viewModel.appConfig.observe(this) {
            Global.appConfig = it
            MMKVUtil.instance.storeAppConfig(it)
        }

        viewModel.getAppConfig()
    }

    val viewModel: MainViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModelFactory(this)
        )[MainViewModel::class.java]
    }

    val userInfoViewModel: SetUserInfoModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModelFactory(this)
        )[SetUserInfoModel::class.java]
    }

    private fun showPager() {
        // Any step outside 2 to 4, including the initial 1, falls to the sex fragment.
        val fragment: BaseFragment = when (currentStep) {
            2 -> {
                GuideBirthdayFragment.newInstance(birthday)
            }
            3 -> {
                GuideHeightFragment.newInstance(sex, currentHeight, currentWeight)
            }
            4 -> {
                GuideQAFragment.newInstance(sex, currentHeight, currentWeight, birthday)
            }
            else -> {
                GuideSexFragment.newInstance(sex)
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            binding.container.id,
            fragment
        )
        // commitNow applies the replace synchronously. Each step's fragment is rebuilt from the
        // stored fields, so going back to step 2 recreates the birthday fragment with the saved
        // birthday.
        transaction.commitNow()
    }

    fun setCurrentSex(sex: Int) {
        currentStep = 2
        this.sex = sex

        showPager()
    }

    fun setBirthday(date: String) {
        birthday = date
        currentStep = 3

        showPager()
    }

    fun back() {
        // At step 1 this does nothing. onBackPressed calls only this method, so the system back
        // key never leaves the guide.
        if (currentStep > 1) {
            currentStep -= 1
            showPager()
        }
    }

    fun setHeight(currentHeight: Int, currentWeight: Int) {
        this.currentHeight = currentHeight
        this.currentWeight = currentWeight

        if (UserManager.getInstance().isLogin()) {
            // birthday!! assumes setBirthday already ran. Reaching this with birthday still null
            // throws.
            userInfoViewModel.updateUserInfo(
                mapOf(
                    "birthday" to birthday!!,
                    "sex" to sex.toString(),
                    "height" to currentHeight.toString(),
                    "weight" to currentWeight.toString()
                ),
                callback = {
                    UserManager.getInstance().currentUser?.let { userInfo ->
                        userInfo.user?.birthday = birthday
                        userInfo.user?.weight = currentWeight.toString()
                        userInfo.user?.height = currentHeight
                        userInfo.user?.sex = sex
                        UserManager.getInstance().updateUser(userInfo)

                        // Step 4 opens only if the callback runs and UserManager still holds a
                        // current user. Otherwise the height step stays on screen.
                        currentStep = 4
                        showPager()
                    }
                },
            )
        } else {
            // A logged-out user's values are not sent anywhere and only reach the questionnaire
            // fragment through newInstance.
            currentStep = 4
            showPager()
        }
    }

    override fun onBackPressed() {
        // super is not called, so back presses only step backwards and never close the activity.
        back()
    }
}
