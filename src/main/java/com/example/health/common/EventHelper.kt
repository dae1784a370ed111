/*
 * Sends Umeng analytics events against the application context, optionally with one key-value
 * attribute.
 */
package com.example.health.common

import com.example.health.MyApplication
import com.umeng.analytics.MobclickAgent

/**
 * 友盟统计事件
 */
object EventHelper {

    fun UMengEvent(id: String) {
        MobclickAgent.onEvent(MyApplication.application, id)
    }

    fun UMengEvent(id: String, key: String, value: String?) {
        // A null value is sent as an empty string.
        MobclickAgent.onEvent(MyApplication.application, id, mapOf(key to (value ?: "")))
    }
}
