/*
 * Loads the question list for the given sex, which may be null, into questionListData.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.QuestionData

class QAViewModel(activity: IView) : BaseViewModel(activity) {

    val questionListData = MutableLiveData<List<QuestionData>>()

    fun getQuestionData(sex: String?) {
        launch({ RetrofitUtil.apiService.getQuestionList(sex) }, questionListData)
    }
}
