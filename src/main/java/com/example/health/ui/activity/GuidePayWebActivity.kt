package com.example.health.ui.activity

import android.content.Intent
import android.net.Uri
import com.example.health.common.Global

/**
 * The onboarding pay page (ConfigData.guidePayUrl, with the matched lessonGroupId); WeChat
 * results come back here because PayHelper.wechatPay marks payments started here as guide pay. Leaving it
 * opens the main screen, since the guide screens are already finished.
 */
class GuidePayWebActivity : PayWebActivity() {

    override fun getUrl(): String? {
        val url = Global.appConfig?.guidePayUrl ?: return null
        // Without the extra the bare guidePayUrl is loaded. toString covers whichever Serializable
        // type was put in.
        val lessonGroupId = intent.getSerializableExtra("lessonGroupId") ?: return url
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("lessonGroupId", lessonGroupId.toString())
            .build().toString()
    }

    override fun finish() {
        // Started before finishing, so every way out of this page, including after payment, lands
        // on the main screen.
        startActivity(Intent(this, MainActivity::class.java))
        super.finish()
    }
}
