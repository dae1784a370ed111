package com.example.health.common

import com.example.health.api.Api
import com.example.health.api.ParamsInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtil {

    val apiService: Api by lazy {
        Retrofit.Builder()
            .baseUrl(Global.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(ParamsInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
}
