/*
 * Shows a fixed-size dialog of 340 by 315 dp that the user cannot cancel, previewing a HomePage
 * video in a Jzvd player. The player gets a proxy URL from CacheUtils, and Glide loads the cover
 * image. The close button releases the players and dismisses the dialog. A tap on the cover opens
 * VideoPlayActivity with the HomePage and dismisses the dialog.
 */
package com.example.health.ui.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.example.health.common.CacheUtils
import com.example.health.data.entity.HomePage
import com.example.health.databinding.DialogVideoBinding
import com.example.health.ui.activity.VideoPlayActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class VideoDialog(
    context: Context, homePage: HomePage
) : Dialog(context) {

    lateinit var binding: DialogVideoBinding

    init {
        binding = DialogVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Registers this view as Jzvd's current player, which is the one releaseAllVideos acts on.
        Jzvd.setCurrentJzvd(binding.videoView)
        window?.decorView?.layoutParams?.width = QMUIDisplayHelper.dpToPx(340)
        window?.decorView?.layoutParams?.height = QMUIDisplayHelper.dpToPx(315)
        window?.setBackgroundDrawable(ColorDrawable())
        // videoUrl must not be null, or !! throws while the dialog is being constructed.
        val videoProxyUrl = CacheUtils.instance.getVideoProxyUrl(
            homePage.videoUrl!!
        )
        binding.videoView.setUp(
            videoProxyUrl,
            ""
        )
        binding.closeBtn.setOnClickListener {
            Jzvd.releaseAllVideos()
            this.dismiss()
        }
        Glide.with(context)
            .load(homePage.videoCover)
            .into(binding.videoView.posterImageView)

        binding.videoView.setOnCoverClickListener {
            // 创建跳转到播放页的 Intent
            val intent = Intent(context, VideoPlayActivity::class.java)
            // 传递视频数据
            intent.putExtra("homePage", homePage)
            // 启动播放页
            context.startActivity(intent)
            this.dismiss()
        }
    }

    override fun show() {
        super.show()
        // 设置视频播放器的宽高为16:9
        binding.videoView.post {
            val viewWidth = binding.videoView.measuredWidth

            val targetHeight = viewWidth / 16 * 9

            val layoutParams = binding.videoView.layoutParams
            layoutParams.height = targetHeight
            binding.videoView.layoutParams = layoutParams
        }

    }
}
