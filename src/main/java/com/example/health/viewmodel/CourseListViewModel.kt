/*
 * Loads paged course groups and a flat lesson list, both requested with the current user's sex
 * from UserManager, and runs each request through launch in a CoroutineScope the caller supplies.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.CourseGroupData
import com.example.health.data.entity.Lesson
import kotlinx.coroutines.CoroutineScope

class CourseListViewModel(view: IView) : BaseViewModel(view) {

    val groupListData = MutableLiveData<CourseGroupData>()

    val courseListData = MutableLiveData<List<Lesson>>()

    fun getCourseGroupList(
        scope: CoroutineScope, page: Int, pageSize: Int, isFirst: Boolean = false
    ) {

        // showLoading is true only when page is 1 and isFirst is set: page 1 with isFirst true
        // shows it, while page 1 with isFirst false or page 2 does not.
        launch(scope, {
            RetrofitUtil.apiService.getCourseGroupList(page, UserManager.instance.sex, pageSize)
        }, groupListData, showLoading = page == 1 && isFirst)
    }

    fun getCourseList(scope: CoroutineScope) {
        // The lesson list request always passes showLoading as false.
        launch(
            scope,
            { RetrofitUtil.apiService.getCourseList(UserManager.instance.sex) },
            courseListData,
            showLoading = false
        )
    }

}
