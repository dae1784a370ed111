/*
 * Loads the muscle training history for a period and saves the length of a session. Callers see
 * the history only as read-only LiveData through getHistoryData.
 */
package com.example.health.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.PelvicFloorMusclesHistoryData

class PelvicFloorMusclesViewModel(activity: IView) : BaseViewModel(activity) {

    private val historyData = MutableLiveData<PelvicFloorMusclesHistoryData>()

    fun getHistoryData(): LiveData<PelvicFloorMusclesHistoryData> {
        return historyData
    }

    /**
     * selectTime 为 "yyyy-MM" 或 "yyyy-MM-dd"，type 固定为 1
     */
    fun getPelvicFloorMusclesHistory(selectTime: String) {
        launch({ RetrofitUtil.apiService.getPenDiHistory(1, selectTime) }, historyData)
    }

    fun savePelvicFloorMusclesResult(seconds: Int) {
        // The save response is dropped; the empty callback only fills launch's success slot.
        launch({ RetrofitUtil.apiService.addPenDi(seconds) }, { })
    }
}
