/*
 * Sends a map of profile fields in one request and calls callback without its response.
 */
package com.example.health.viewmodel

import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil

class SetUserInfoModel(activity: IView) : BaseViewModel(activity) {

    fun updateUserInfo(map: Map<String, String>, callback: () -> Unit) {
        launch({ RetrofitUtil.apiService.updateUserInfo(map) }, { callback() })
    }
}
