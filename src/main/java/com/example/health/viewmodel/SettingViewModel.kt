/*
 * Account actions on the API: logout, account cancellation, one-field profile updates and image
 * upload. Each action ends in a callback from the caller, and the upload passes the server's
 * JsonObject along.
 */
package com.example.health.viewmodel

import android.net.Uri
import com.example.health.MyApplication
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SettingViewModel(activity: IView) : BaseViewModel(activity) {

    fun logout(onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.logout() }, { onSuccess() })
    }

    fun cancelUser(onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.cancelUser() }, { onSuccess() })
    }

    fun updateUserInfo(key: String, value: String, onSuccess: () -> Unit) {
        // Each call sends a map with one entry, key to value.
        launch({ RetrofitUtil.apiService.updateUserInfo(mapOf(key to value)) }, { onSuccess() })
    }

    /**
     * 上传图片，表单字段名为 file；返回结果中的 url 为图片地址
     */
    fun uploadFile(uri: Uri, onResult: (JsonObject?) -> Unit) {
        launch({
            // The whole file is read into memory on the IO dispatcher; if openInputStream returns
            // null, the !! throws inside the launched block.
            val bytes = withContext(Dispatchers.IO) {
                MyApplication.application.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            }
            val body = RequestBody.create(MediaType.parse("image/*"), bytes)
            // A Uri with no last path segment is uploaded under the name image.jpg.
            val part = MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: "image.jpg", body)
            RetrofitUtil.apiService.uploadFile(part)
        }, onResult)
    }
}
