/*
 * Fetches one page of training history per call into historyData; pages are not merged here, so
 * each one replaces the last.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.TrainHistoryData

class TrainHistoryViewModel(activity: IView) : BaseViewModel(activity) {

    val historyData = MutableLiveData<TrainHistoryData>()

    fun getHistory(page: Int) {
        launch({ RetrofitUtil.apiService.getTrainHistoryData(page) }, historyData)
    }
}
