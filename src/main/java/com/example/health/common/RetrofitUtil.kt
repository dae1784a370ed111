/*
 * Builds the Retrofit API client for the current server address, with ParamsInterceptor on its
 * OkHttp client and Gson conversion, and reuses it until the address changes.
 */
package com.example.health.common

import com.example.health.api.Api
import com.example.health.api.ParamsInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtil {

    private var builtFor: String? = null
    private lateinit var api: Api

    /**
     * 按当前的 Global.baseUrl 建立，地址改变时重建
     */
    val apiService: Api
        /**
         * Synchronized so two threads seeing a new address do not both rebuild; builtFor starts
         * null, so the first read always builds.
         */
        @Synchronized get() {
            val baseUrl = Global.baseUrl
            if (baseUrl != builtFor) {
                api = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpClient.Builder().addInterceptor(ParamsInterceptor()).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api::class.java)
                builtFor = baseUrl
            }
            return api
        }
}
