package com.example.health.common

/**
 * 渠道归因统计的入口；项目里没有归因 SDK，友盟已在 SplashActivity 初始化，这里没有别的要做
 */
object TrackingHelper {

    /**
     * Calling this has no effect.
     */
    fun init() {
    }
}
