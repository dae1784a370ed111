/*
 * Fetches the purchase record list into recordList through launch, without passing showLoading.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.PurchasingRecordData

class PurchasingRecordViewModel(activity: IView) : BaseViewModel(activity) {

    val recordList = MutableLiveData<List<PurchasingRecordData>>()

    fun getPurchasingRecordList() {
        launch({ RetrofitUtil.apiService.getPurchasingRecordList() }, recordList)
    }
}
