/*
 * Posts level and high-level training logs into the shared postLogResult, then sends a rating for
 * a logged session.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.MainScope

class TrainCompleteViewModel(activity: IView) : BaseViewModel(activity) {

    /**
     * 训练记录结果，含 count 和 id
     */
    val postLogResult = MutableLiveData<JsonObject>()

    fun postTrainLog(levelId: Int, time: Int, error: (Int, String) -> Unit) {
        // time is widened from Int to Long, and the error callback goes to launch as its failure
        // handler.
        launch({ RetrofitUtil.apiService.postTrainLog(levelId, time.toLong()) }, postLogResult, error)
    }

    fun postHighTrainLog(id: Int, time: Long, onFailed: (Int, String) -> Unit) {
        launch({ RetrofitUtil.apiService.postHighTrainLog(id, time) }, postLogResult, onFailed)
    }

    /**
     * 调用后页面立即关闭，所以不用 viewModelScope（会被取消），也不显示加载框。
     * id 为 0 时训练记录还没有返回，不发送评价
     */
    fun postEvaluation(id: Int, evaluation: Int) {
        if (id == 0) return
        // A new MainScope is made on each call, with an empty success callback.
        launch(MainScope(), { RetrofitUtil.apiService.postEvaluation(id, evaluation) }, { }, showLoading = false)
    }
}
