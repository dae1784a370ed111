/*
 * Wraps course requests in BaseViewModel.launch: the detail request goes with a LiveData target,
 * while adding or removing a personal course reports through a callback.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.CourseData

class CourseDetailViewModel(view: IView) : BaseViewModel(view) {
    val courseDetailData = MutableLiveData<CourseData>()
    fun getCourseDetail(courseId: String) {
        launch({ RetrofitUtil.apiService.getCourseDetail(courseId) }, courseDetailData)
    }

    /**
     * The lambda drops whatever launch hands it, so onSuccess receives no response value.
     */
    fun addSelfCourse(id: String, onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.addSelfCourse(id) }, { onSuccess() })
    }

    fun delSelfCourse(id: String, onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.delSelfCourse(id) }, { onSuccess() })
    }
}
