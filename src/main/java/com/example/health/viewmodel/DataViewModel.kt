/*
 * Wraps the data-page API calls for a fragment, passing each request and the caller's coroutine
 * scope to the inherited launch. Two page requests fill the same data holder and the monthly log
 * fills another, so views read results by observing these LiveData fields rather than from return
 * values. Course deletion reports back only through a callback.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.DataPageBean
import com.example.health.data.entity.ExerciseDayLog
import kotlinx.coroutines.CoroutineScope

class DataViewModel(fragment: IView) : BaseViewModel(fragment) {
    /**
     * Written by both getData and getNoLoginData, so it holds whichever page response arrived
     * last.
     */
    var data = MutableLiveData<DataPageBean>()
    var myExerciseLog = MutableLiveData<List<ExerciseDayLog>>()

    fun getData(scope: CoroutineScope, showLoading: Boolean = true) {
        launch(
            scope,
            { RetrofitUtil.apiService.getDataPageData() },
            data, showLoading = false
        )
    }

    fun getMyExerciseLog(scope: CoroutineScope, month: String) {
        launch(
            scope,
            { RetrofitUtil.apiService.getMyExerciseLog(month) },
            myExerciseLog, showLoading = false
        )
    }


    fun getNoLoginData(scope: CoroutineScope, showLoading: Boolean) {
        launch(
            scope,
            { RetrofitUtil.apiService.getNoLoginDataPageData() },
            data, showLoading = false
        )
    }

    /**
     * This has no LiveData target, so the caller must refresh any shown list inside onSuccess.
     */
    fun delSelfCourse(scope: CoroutineScope, id: String, onSuccess: () -> Unit) {
        launch(
            scope, { RetrofitUtil.apiService.delSelfCourse(id) }, {
                onSuccess()
            }
        )
    }

}
