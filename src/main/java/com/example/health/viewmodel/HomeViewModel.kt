/*
 * Fetches home screen data for logged-in and anonymous users from the API service and publishes it
 * into two LiveData fields through BaseViewModel's launch helper. The older pair of requests both
 * write homeData and the newer pair both write newHomeData, so an observer cannot tell which
 * request filled the field. It simply sees the last result delivered.
 */
package com.example.health.viewmodel

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.HomeData
import com.example.health.data.entity.NewHomeData

class HomeViewModel(
    view: IView
) : BaseViewModel(
    view
) {

    var homeData = MutableLiveData<HomeData>()
    var newHomeData = MutableLiveData<NewHomeData>()

    fun getHomeData(onFailed: () -> Unit) {
        // The failure lambda ignores both of its arguments and only signals the caller through
        // onFailed.
        launch({ RetrofitUtil.apiService.getHomeData() }, homeData, { _, _ ->
            onFailed.invoke()
        }, false)
    }

    fun getNoLoginHomeData(onFailed: () -> Unit) {
        launch({ RetrofitUtil.apiService.getNoLoginHomeData() }, homeData, { _, _ ->
            onFailed.invoke()
        }, false)
    }

    fun getNewHomeData(scope: LifecycleCoroutineScope, onFailed: () -> Unit) {
        launch(
            scope, { RetrofitUtil.apiService.getNewHomeData() }, newHomeData,
            { _, _ -> onFailed.invoke() }, false
        )
    }

    fun getNewNoLoginHomeData(scope: LifecycleCoroutineScope, onFailed: () -> Unit) {
        launch(
            { RetrofitUtil.apiService.getNewNoLoginHomeData(UserManager.getInstance().getSex()) }
            , newHomeData, { _, _ -> onFailed.invoke() }, false
        )
    }

}
