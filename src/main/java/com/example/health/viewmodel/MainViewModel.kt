/*
 * Requests the app configuration and the update check with build values and gives each its own
 * LiveData. Neither request passes showLoading.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.BuildConfig
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.ConfigData
import com.example.health.data.entity.UpdateData

class MainViewModel(activity: IView) : BaseViewModel(activity) {

    val appConfig = MutableLiveData<ConfigData>()
    val updateData = MutableLiveData<UpdateData>()

    /**
     * 后台获取应用配置，不显示加载框
     */
    @JvmName("requestAppConfig")
    fun getAppConfig() {
        // Sends the build's VERSION_CODE. The JVM name requestAppConfig keeps this method apart
        // from getAppConfig(), which is the getter of the appConfig property.
        launch({ RetrofitUtil.apiService.getAppConfig(BuildConfig.VERSION_CODE) }, appConfig, showLoading = false)
    }

    /**
     * 检查新版本，不显示加载框
     */
    fun getUpdate() {
        // Sends the build's channelInt instead of its version.
        launch({ RetrofitUtil.apiService.getUpdate(BuildConfig.channelInt) }, updateData, showLoading = false)
    }
}
