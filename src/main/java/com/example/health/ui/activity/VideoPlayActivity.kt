/*
 * Plays the video of the HomePage passed under "homePage", with fade transitions and a 16:9 player
 * as wide as the screen. The URL goes through the CacheUtils proxy before setup, and Glide loads
 * the cover into the poster view. Back presses go to Jzvd first, and pausing releases all players.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.transition.Fade
import android.view.View
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.example.health.base.BaseActivity
import com.example.health.common.CacheUtils
import com.example.health.data.entity.HomePage
import com.example.health.databinding.ActivityVideoPlayBinding
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class VideoPlayActivity : BaseActivity() {
    lateinit var binding: ActivityVideoPlayBinding

    override fun getRootView(): View {
        binding = ActivityVideoPlayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        window.enterTransition = Fade().setDuration(200)
        window.returnTransition = Fade().setDuration(200)
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        // Posting defers the resize until the view has been attached and laid out.
        binding.jzVideo.post {
            // 16:9 player at full screen width
            val height = QMUIDisplayHelper.getScreenWidth(this) / 16.0 * 9
            binding.jzVideo.layoutParams.height = height.toInt()
        }
        // With no extra or no videoUrl, the player is never set up.
        intent.getParcelableExtra<HomePage>("homePage")?.let {
            it.videoUrl?.let { videoUrl ->
                binding.jzVideo.setUp(CacheUtils.instance.getVideoProxyUrl(videoUrl), "")
                Glide.with(this).load(it.videoCover).into(binding.jzVideo.posterImageView)
                binding.jzVideo.startVideoAfterPreloading()
            }
        }
    }

    override fun onBackPressed() {
        // When Jzvd handles the press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Playback is released rather than paused, and nothing here restarts it on resume.
        Jzvd.releaseAllVideos()
    }
}
