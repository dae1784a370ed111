/*
 * Loads products and their comments into separate LiveData, and places payment orders whose
 * response goes to payData.
 */
package com.example.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.health.BuildConfig
import com.example.health.base.BaseViewModel
import com.example.health.base.IView
import com.example.health.common.RetrofitUtil
import com.example.health.data.entity.PayData
import com.example.health.data.entity.ProductCommentData
import com.example.health.data.entity.ProductData

class PurchasingViewModel(activity: IView) : BaseViewModel(activity) {

    val productData = MutableLiveData<List<ProductData>>()

    val productCommentData = MutableLiveData<List<ProductCommentData>>()

    val payData = MutableLiveData<PayData>()

    fun getProductList() {
        launch({ RetrofitUtil.apiService.getProductList() }, productData)
    }

    fun getProductCommentList() {
        launch({ RetrofitUtil.apiService.getProductComment() }, productCommentData)
    }

    /**
     * payType 1 微信 2 支付宝；productId 来自商品列表（Int）或网页（String）
     */
    fun pay(payType: Int, productId: Any) {
        launch({
            // toString gives both kinds of id the same form, so product 12 and "12" both send
            // "12". The version name and channelInt go with every order.
            RetrofitUtil.apiService.pay(BuildConfig.VERSION_NAME, BuildConfig.channelInt, payType, productId.toString())
        }, payData)
    }
}
