/*
 * Submits questionnaire answers and loads the latest result. The old scoring uses resultData and
 * the new scoring uses newResultData, and each submit shares its LiveData with the matching load.
 */
package com.example.health.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.NewQAResult
import com.example.health.data.entity.QAResultData
import com.example.health.data.entity.QuestionOption

/**
 * 答题结果提交：所选选项的 id 以逗号连接放在 option_ids 字段
 */
class QAResultViewModel(activity: IView) : BaseViewModel(activity) {

    val resultData = MutableLiveData<QAResultData>()

    val newResultData = MutableLiveData<NewQAResult>()

    fun questionPoint(options: ArrayList<QuestionOption>) {
        // Option ids 3 and 7 give "3,7"; an empty list sends an empty string.
        val map = mapOf("option_ids" to options.joinToString(",") { it.id.toString() })
        launch({ RetrofitUtil.apiService.questionPoint(map) }, resultData)
    }

    fun getLastQuestionPoint() {
        launch({ RetrofitUtil.apiService.getLastQuestionPoint() }, resultData)
    }

    /**
     * 页面每次 onResume 都会调用，已有结果时不再重复提交
     */
    fun newQuestionPoint(
        options: ArrayList<Parcelable>,
        sex: String?,
        birthday: String?,
        height: String?,
        weight: String?
    ) {
        // getLastQuestionPointNew fills the same LiveData, so a result that is already loaded also
        // stops a submit.
        if (newResultData.value != null) return
        val map = mutableMapOf(
            "option_ids" to options.filterIsInstance<QuestionOption>().joinToString(",") { it.id.toString() }
        )
        // A null body value is left out of the map instead of being sent empty.
        sex?.let { map["sex"] = it }
        birthday?.let { map["birthday"] = it }
        height?.let { map["height"] = it }
        weight?.let { map["weight"] = it }
        launch({ RetrofitUtil.apiService.newQuestionPoint(map) }, newResultData)
    }

    fun getLastQuestionPointNew() {
        launch({ RetrofitUtil.apiService.getLastQuestionPointNew() }, newResultData)
    }
}
