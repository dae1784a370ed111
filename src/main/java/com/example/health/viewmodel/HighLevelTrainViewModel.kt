/*
 * Fetches the steps of one high-level training by its id into the observable stepList.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.HighTrainStepData

class HighLevelTrainViewModel(activity: IView) : BaseViewModel(activity) {
    var stepList = MutableLiveData<List<HighTrainStepData>>()
    /**
     * The two-argument lambda discards both values and only calls onFailed, so callers never see
     * why loading failed.
     */
    fun getStepList(trainId: Int, onFailed: () -> Unit) {
        launch({ RetrofitUtil.apiService.getHighTrainItemList(trainId) },
            stepList,
            { _, _ -> onFailed() }
        )
    }
}
