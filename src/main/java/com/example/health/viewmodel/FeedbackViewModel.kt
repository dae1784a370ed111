/*
 * Sends a contact and feedback text to the API through the inherited launch, then passes the
 * response to the caller's callback.
 */
package com.example.health.viewmodel

import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil

class FeedbackViewModel(activity: IView) : BaseViewModel(activity) {
    fun send(contact: String, content: String, onSuccess: (Any?) -> Unit) {
        launch({ RetrofitUtil.apiService.feedback(contact, content) }, onSuccess)
    }
}
