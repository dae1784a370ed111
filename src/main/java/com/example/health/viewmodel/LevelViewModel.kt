/*
 * Loads the level list into levelDataList and sends a chosen level id to the server.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.LevelData

class LevelViewModel(activity: IView) : BaseViewModel(activity) {

    var levelDataList = MutableLiveData<List<LevelData>>()

    fun getLevelList() {
        launch({ RetrofitUtil.apiService.getLevelList() }, levelDataList)
    }

    fun setLevel(levelId: Int, onSuccess: ((Any) -> Unit)) {
        // Unlike getLevelList, this result goes to the onSuccess callback as an untyped value
        // rather than into a LiveData field.
        launch({ RetrofitUtil.apiService.setNowLevel(levelId) }, {
            onSuccess.invoke(it)
        })
    }
}
