/*
 * Rewrites every outgoing OkHttp request before it is sent. A Bearer Authorization header is added
 * when UserManager reports a login and also has a current user. A URL-encoded device-name header
 * is added whenever Global supplies a name. The request is then rebuilt with the original method,
 * body, URL and cache control, and passed through SignUtil.sign before the chain proceeds.
 */
package com.example.health.api

import com.example.health.common.Global
import com.example.health.common.SignUtil
import com.example.health.common.UserManager
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ParamsInterceptor : Interceptor {
    private val TAG = "ParamsInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val headers = originalRequest.headers().newBuilder()
        //处理header
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getCurrentUser() != null) {
            val currentUser = UserManager.getInstance().getCurrentUser()!!
            headers.add("Authorization", "Bearer ${currentUser.token}")
        }
        Global.getDeviceName()?.let {
            // The name is encoded because OkHttp rejects header values with non-ASCII characters,
            // and a device name can contain them.
            val deviceName = URLEncoder.encode(it)
            headers.add("device-name", deviceName)
        }

        val request = Request.Builder()
                .headers(headers.build())
                .method(originalRequest.method(), originalRequest.body())
                .url(originalRequest.url())
                .cacheControl(originalRequest.cacheControl())
                .build()
        return chain.proceed(SignUtil.sign(request))
    }
}
