/*
 * Fades in the logo over 1.5 seconds and, 1.5 seconds after the app's services are started, opens
 * either the guide screen or the main screen and closes itself. On a first run only the privacy
 * sheet is shown, and nothing starts until the user agrees. Agreeing starts the services and the
 * delayed jump, which later runs do straight away. The jump runs on a Timer thread and is posted
 * back to the UI thread, and the lifecycle observer cancels it if the activity is destroyed first.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.jpush.android.api.JPushInterface
import com.drasalio.kdong.SDK
import com.example.health.base.BaseActivity
import com.example.health.common.TrackingHelper
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.databinding.ActivitySplashBinding
import com.example.health.ui.view.PrivacyAgreementBottomSheetDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding

    override fun getRootView(): View {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val alphaAnimation = AlphaAnimation(0F, 1F)
        alphaAnimation.duration = 1500
        // Keeps the fully opaque end state after the animation ends, instead of returning the
        // layout to its pre-animation look.
        alphaAnimation.fillAfter = true
        binding.iconLayout.startAnimation(alphaAnimation)
        val timeTask = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's background thread, so starting the next
                // activity and finishing are posted to the main thread.
                runOnUiThread {
                    if(MMKVUtil.instance.guide()){
                        val intent = Intent(this@SplashActivity, GuideActivity::class.java)
                        startActivity(intent)
                    }else{
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        startActivity(intent)
                    }
                    // Finishing removes the splash from the back stack, so pressing back on the
                    // next screen does not return here.
                    finish()
                }
            }
        }
        // A splash that is left before the jump cancels it.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) timeTask.cancel()
        })
        // The sheet is built on every launch but shown only on a first run; its agree callback
        // repeats the else branch's start-up, so services start only after consent.
        val qmSheet = PrivacyAgreementBottomSheetDialog(this)
            .setOnAgreeClickListener {
                initApp()
                val timer = Timer()
                timer.schedule(timeTask, 1500)
            }
            .build()
        if (MMKVUtil.instance.isFirst) {
            qmSheet.show()
        } else {
            initApp()
            val timer = Timer()
            timer.schedule(timeTask, 1500)
        }
    }

    /**
     * Starts push (with the badge count reset to 0), analytics with automatic page collection,
     * tracking and SDK.
     */
    private fun initApp() {
        JPushInterface.init(this)
        JPushInterface.setBadgeNumber(this, 0)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "yingyongbao", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        TrackingHelper.init()
        SDK.init(this)
    }
}
