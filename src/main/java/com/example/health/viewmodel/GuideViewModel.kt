/*
 * Loads the guide question options for a given sex value into questionData, which views observe
 * instead of getting a return value.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.QuestionOption

class GuideViewModel(view: IView) : BaseViewModel(view) {

    val questionData = MutableLiveData<List<QuestionOption>>()

    fun getQuestionList(sex: Int) {
        launch({ RetrofitUtil.apiService.getGuideQuestionList(sex) }, questionData)
    }

}
