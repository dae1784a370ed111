package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.Global
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.LoginResult

/**
 * Wraps the login and mobile-binding requests on RetrofitUtil.apiService. Each request goes to
 * BaseViewModel.launch, either with a LiveData target or with a callback that ignores the response
 * data.
 */
class LoginViewModel(activity: IView) : BaseViewModel(activity) {

    /**
     * The SMS, guest and one-key logins all share this LiveData, so one observer handles all
     * three.
     */
    val loginResult = MutableLiveData<LoginResult>()

    fun mobileLogin(mobile: String, code: String) {
        launch({ RetrofitUtil.apiService.mobileLogin(mobile, code) }, loginResult)
    }

    /**
     * 游客登录以设备标识区分用户
     */
    fun guestLogin() {
        launch({ RetrofitUtil.apiService.guestLogin(Global.getDeviceId()) }, loginResult)
    }

    fun oneKeyLogin(token: String) {
        launch({ RetrofitUtil.apiService.oneKeyLogin(token) }, loginResult)
    }

    fun getCode(mobile: String, onSuccess: () -> Unit) {
        // The response data is dropped; only the fact that the success callback ran reaches
        // onSuccess.
        launch({ RetrofitUtil.apiService.getCode(mobile) }, { onSuccess() })
    }

    fun getBindMobileCode(mobile: String, onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.getBindMobileCode(mobile) }, { onSuccess() })
    }

    /**
     * 绑定成功后同步本地保存的手机号
     */
    fun bindMobile(mobile: String, code: String, onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.bindMobile(mobile, code) }, {
            // With no current user, only onSuccess runs. With a user object but no inner user,
            // updateUser is still called with it unchanged.
            UserManager.getInstance().currentUser?.let {
                it.user?.mobile = mobile
                UserManager.getInstance().updateUser(it)
            }
            onSuccess()
        })
    }
}
