/*
 * Runs a timed scanning screen shown after the profile guide. It reads sex, height, weight and
 * birthday from the launching intent and moves a scan bar down the screen for 4.1 seconds. During
 * the scan it adds four status lines one second apart. When the animation ends, scanEnd opens the
 * pay page for a logged-in user or shows a login dialog otherwise. The dialog's login action sets
 * toLogin, and on return onResume uploads the saved profile and moves on.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.UserManager
import com.example.health.databinding.ActivityGuideScanBinding
import com.example.health.ui.view.ScanItemTextView
import com.example.health.ui.view.ScanLoginDialog
import com.example.health.viewmodel.SetUserInfoModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideScanActivity : BaseActivity() {
    private var lessonGroupId: Int? = null
    lateinit var binding: ActivityGuideScanBinding
    /**
     * Set only by the dialog's login action. onResume runs on every resume, including the first,
     * so this flag keeps it from acting until the user comes back from the login screen.
     */
    private var toLogin = false
    var loginDialog: ScanLoginDialog? = null
    val setUserInfoModel by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this)).get(SetUserInfoModel::class.java)
    }
    /**
     * sex, height, weight and birthday are copied from the intent in initView. They are read again
     * in onResume to build the profile upload.
     */
    var sex = 0
    var height = 0
    var weight = 0
    var birthday = ""
    override fun getRootView(): View {
        binding = ActivityGuideScanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        sex = intent.getIntExtra("sex", 0)
        height = intent.getIntExtra("height", 0)
        weight = intent.getIntExtra("weight", 0)
        // The non-null assertion throws if the intent has no "birthday" extra.
        birthday = intent.getStringExtra("birthday")!!
        // A sex of 1 picks the boy image, and every other value, including the default 0, picks
        // the girl image.
        Glide.with(this).load(if (sex == 1) R.drawable.ic_guide_scan_boy else R.drawable.ic_guide_scan_girl)
            .into(binding.scanBg)

        // A missing extra yields 0, so lessonGroupId is non-null from here on even though its type
        // allows null.
        lessonGroupId = intent.getIntExtra("lessonGroupId", 0)

        // The coroutine runs in lifecycleScope, so its delays and later steps stop if the activity
        // is destroyed.
        lifecycleScope.launch {
            delay(500)
            // The horizontal offset stays at 0, while the vertical offset runs from 1% to 100% of
            // the parent's height.
            val scanAnimation =
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_PARENT, 0.01f, Animation.RELATIVE_TO_PARENT, 1f
                )
            scanAnimation.interpolator = DecelerateInterpolator()
            scanAnimation.duration = 4100
            scanAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

                // The end of the scan animation is the only trigger for scanEnd in this file.
                override fun onAnimationEnd(animation: Animation?) {
                    Log.e(TAG, "onAnimationEnd: ", )
                    scanEnd()
                }
            })
            binding.scanView.startAnimation(scanAnimation)

            // The four status lines are added at about 0, 1, 2 and 3 seconds after the scan
            // starts, so all of them appear before the 4.1-second animation ends.
            var view = getItemView("正在分析你的档案")
            binding.itemLayout.addView(view)
            delay(1000)
            view = getItemView("正在估算你的代谢年龄")
            binding.itemLayout.addView(view)
            delay(1000)
            view = getItemView("正在为你调整方案")
            binding.itemLayout.addView(view)
            delay(1000)
            view = getItemView("正在选择合适的锻炼和计划")
            binding.itemLayout.addView(view)
        }
    }

    internal fun scanEnd() {
        if (!UserManager.getInstance().isLogin()) {
            loginDialog =
                ScanLoginDialog(this).setLoginAction {
                    // The flag is set before the login screen opens, so the onResume that follows
                    // the return from login sees it.
                    toLogin = true
                    UserManager.getInstance().toLoginActivity(this, false)
                }.setCloseAction {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            loginDialog?.show()
        } else {

            startActivity(
                Intent(this, GuidePayWebActivity::class.java).apply {
                    // The cast to Serializable? selects the Serializable overload of putExtra, and
                    // the Int is passed boxed.
                    putExtra("lessonGroupId", lessonGroupId as Serializable?)
                }
            )
            finish()
        }
    }

    private fun getItemView(text: String): View {
        return ScanItemTextView(this, null).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Each status line gets a 16 dp gap above it, converted to pixels.
                    topMargin = QMUIDisplayHelper.dpToPx(16)
                }
            start(text)
        }
    }

    override fun onResume() {
        super.onResume()
        if (toLogin) {
            if (UserManager.getInstance().isLogin()) {
                // The start of the pay page below sits outside this callback, so it is issued
                // right after the call rather than from inside the callback.
                setUserInfoModel.updateUserInfo(
                    mapOf(
                        "birthday" to birthday,
                        "sex" to sex.toString(),
                        "height" to height.toString(),
                        "weight" to weight.toString()
                    )

                ) {
                    val userInfo = UserManager.getInstance().getCurrentUser()
                    if (userInfo != null) {
                        // Weight is stored as a String, while height and sex are stored as Int.
                        // The is_match field is reset to 0.
                        userInfo.user?.birthday = birthday
                        userInfo.user?.weight = weight.toString()
                        userInfo.user?.height = height
                        userInfo.user?.sex = sex
                        userInfo.user?.is_match = 0
                        UserManager.getInstance().updateUser(userInfo)
                    }
                }
                val intent = Intent(this@GuideScanActivity, GuidePayWebActivity::class.java)
                intent.putExtra("lessonGroupId", lessonGroupId as Serializable?)
                startActivity(intent)
            } else {
                // If the user returns without logging in, they go to the main screen instead of
                // the pay page.
                startActivity(Intent(this, MainActivity::class.java))
            }
            // The dialog is dismissed before finish() on both branches.
            loginDialog?.dismiss()
            finish()
        }
    }
}
