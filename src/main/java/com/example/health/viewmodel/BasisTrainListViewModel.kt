/*
 * Runs two API calls through BaseViewModel's launch. The training list goes to launch with
 * basisTrain as its LiveData and a callback for failures with a code and message. addFreeTime
 * passes showLoading = false and reports only success.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.BasisTrain

class BasisTrainListViewModel(activity: IView) : BaseViewModel(activity) {
    var basisTrain = MutableLiveData<BasisTrain>()

    fun getBasisTrainList(onFailed: (Int, String) -> Unit) {
        launch(block = {
            RetrofitUtil.apiService.getBasisTrainList()
        }, liveData = basisTrain, onFailed = onFailed)
    }

    fun addFreeTime(onSuccess: () -> Unit) {
        launch(block = {
            RetrofitUtil.apiService.addFreeTime()
        }, onSuccess = { onSuccess() }, showLoading = false)
    }
}
