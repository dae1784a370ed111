/*
 * Sets up process-wide state at startup: publishes the Application instance, opens MMKV storage,
 * registers the two QMUI skins, loads the saved config into Global and starts text-to-speech.
 */
package com.example.health

import android.app.Application
import com.example.health.common.Global
import com.example.health.common.TTSHelper
import com.example.health.data.mmkv.MMKVUtil
import com.qmuiteam.qmui.skin.QMUISkinManager

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        // 本地存储要在任何页面读取之前初始化
        MMKVUtil.init(this)
        // 皮肤 1 为默认（男），皮肤 2 为女
        QMUISkinManager.defaultInstance(this).apply {
            addSkin(1, R.style.app_skin_1)
            addSkin(2, R.style.app_skin_2)
        }
        Global.appConfig = MMKVUtil.instance.getAppConfig()
        TTSHelper.init(this)
    }

    companion object {
        /**
         * Assigned first in onCreate; reading it any earlier throws.
         */
        lateinit var application: MyApplication
    }
}
