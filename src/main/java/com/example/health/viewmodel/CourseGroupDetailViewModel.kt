/*
 * Exposes one course group's detail, requested by group id through BaseViewModel.launch with
 * groupDetailData as the target that observers read.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.CourseGroup

class CourseGroupDetailViewModel(view: IView) : BaseViewModel(view) {

    /**
     * Created without an initial value, so observers see nothing until something sets it.
     */
    val groupDetailData = MutableLiveData<CourseGroup>()

    /**
     * Loads a course group by groupId, not a single course.
     */
    fun getCourseGroupDetail(groupId: String) {
        launch(
            {
                RetrofitUtil.apiService.getCourseGroupDetail(groupId)
            }, groupDetailData
        )
    }

}
