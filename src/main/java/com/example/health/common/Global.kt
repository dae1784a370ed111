/*
 * Process-wide settings: the server address read from a system property on each access, the WeChat
 * app id, the loaded app config, and device name and id lookups.
 */
package com.example.health.common

import android.os.Build
import android.provider.Settings
import com.example.health.MyApplication
import com.example.health.data.entity.ConfigData

object Global {

    /**
     * 服务器地址，唯一的设置处：系统属性 health.baseUrl。每次读取，所以测试或启动命令可以在
     * 启动替身服务器（stubs/server）之后再设置它
     */
    val baseUrl: String
        get() = System.getProperty("health.baseUrl", "http://127.0.0.1:8080/")

    const val WX_APP_ID = "YOUR_WX_APP_ID"

    /**
     * Set from MMKV in MyApplication.onCreate; null until then.
     */
    var appConfig: ConfigData? = null

    fun getDeviceName(): String? {
        return Build.MODEL
    }

    /**
     * 游客登录用的设备标识
     */
    fun getDeviceId(): String {
        // A null ANDROID_ID becomes an empty string.
        return Settings.Secure.getString(MyApplication.application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
