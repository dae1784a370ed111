/*
 * Loads the profile and keeps the reminder list in notifyDataList. Each add, update and delete
 * edits that list in place and reassigns it after its request returns. All requests run in the
 * scope the caller passes.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.NotifyData
import com.example.health.data.entity.UserInfo
import kotlinx.coroutines.CoroutineScope

class MineViewModel(view: IView) : BaseViewModel(view) {

    val userInfo = MutableLiveData<UserInfo>()

    val notifyDataList = MutableLiveData<MutableList<NotifyData>>()

    /**
     * 每次回到页面都会刷新，不显示加载框
     */
    fun getUserInfo(scope: CoroutineScope) {
        launch(scope, { RetrofitUtil.apiService.getUserInfo() }, userInfo, showLoading = false)
    }

    fun getNotifyTime(scope: CoroutineScope) {
        launch(scope, { RetrofitUtil.apiService.getNotifyTime() }, {
            // Copied into a MutableList so later adds and removes can edit it.
            notifyDataList.value = it.toMutableList()
        })
    }

    fun addReminder(scope: CoroutineScope, time: String) {
        launch(scope, { RetrofitUtil.apiService.addNotifyTime(time) }, {
            // Appends the returned reminder; if no list is loaded yet, it starts a new one.
            notifyDataList.value = (notifyDataList.value ?: mutableListOf()).apply { add(it) }
        })
    }

    fun updateReminder(scope: CoroutineScope, id: Int, time: String) {
        launch(scope, { RetrofitUtil.apiService.updateNotifyTime(id.toString(), time) }, {
            // Reassigning the same mutated list still notifies observers. With no list loaded the
            // value stays null, and an unknown id leaves the list unchanged.
            notifyDataList.value = notifyDataList.value?.apply { find { it.id == id }?.time = time }
        })
    }

    /**
     * position 是列表中的位置
     */
    fun delReminder(scope: CoroutineScope, position: Int) {
        // If there is no list or the position is out of range, no request is sent. The item is
        // captured now and removed by value later, so shifts in the list during the request cannot
        // remove a different entry.
        val item = notifyDataList.value?.getOrNull(position) ?: return
        launch(scope, { RetrofitUtil.apiService.delNotifyTime(item.id.toString()) }, {
            notifyDataList.value = notifyDataList.value?.apply { remove(item) }
        })
    }
}
