/*
 * initView enables JavaScript and DOM storage in the WebView and exposes a bridge object named
 * android. The bridge's pay method moves to the UI thread and asks PurchasingViewModel to create
 * the order, and then getUrl is loaded. payData picks the channel: a String payload goes to Alipay
 * through PayHelper.aliPay, and anything else is reshaped into WxPayRes for WeChat. Success on
 * either path calls paySuccess, and the userInfo observer writes the fresh user into UserManager
 * and closes the screen.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.PayHelper
import com.example.health.common.Global
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.WxPayRes
import com.example.health.viewmodel.MineViewModel
import com.example.health.viewmodel.PurchasingViewModel
import com.google.gson.Gson

/**
 * Membership pay page: the H5 page in a WebView calls android.pay(payType, productId)
 * (payType 1=WeChat 2=Alipay), which orders through api/v1/order/pay and hands the order to
 * WeChat or Alipay. WXPayEntryActivity brings the WeChat result back here with payResult=1 on
 * success; only then is the user's VIP state fetched again from the server.
 */
open class PayWebActivity : BaseActivity() {
    lateinit var webView: WebView

    val model: PurchasingViewModel by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this))[PurchasingViewModel::class.java]
    }

    val mineModel: MineViewModel by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this))[MineViewModel::class.java]
    }

    /**
     * Subclasses may return null to skip loading any page.
     */
    open fun getUrl(): String? = Global.baseUrl + "h5/pay"

    override fun getRootView(): View {
        return layoutInflater.inflate(R.layout.activity_pay_web, null)
    }

    /**
     * WeChat results arrive as a new Intent to this existing instance. Anything other than
     * payResult 1, including a missing extra, counts as not paid.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getIntExtra("payResult", 0) == 1) {
            paySuccess()
        } else {
            ToastUtil.show(this, "未支付", 0).show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView = findViewById(R.id.webView)
        findViewById<View>(R.id.backBtn).setOnClickListener { finish() }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        // JavaScript bridge methods run on a WebView background thread, so the call moves to the
        // UI thread before touching the ViewModel.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun pay(payType: Int, productId: String) {
                runOnUiThread { model.pay(payType, productId) }
            }
        }, "android")

        // 观察支付调用数据接口，调用支付宝或微信支付接口
        model.payData.observe(this) {
            // The payload type chooses the channel: Alipay order strings come back as a String,
            // while the WeChat parameters arrive as an object.
            if (it.payRes is String) {
                // A resultStatus of 9000 is the Alipay SDK's success code; any other status shows
                // the SDK's result text.
                PayHelper.aliPay(this, it.payRes as String) { resultStatus, result ->
                    if (resultStatus == "9000") {
                        ToastUtil.show(this, "支付成功", 0).show()
                        paySuccess()
                    } else {
                        ToastUtil.show(this, result, 0).show()
                    }
                }
            } else {
                // Serializing and re-parsing with Gson converts whatever object payRes holds into
                // typed WxPayRes fields.
                val wxPayRes = Gson().fromJson(Gson().toJson(it.payRes), WxPayRes::class.java)
                PayHelper.wechatPay(this, wxPayRes)
            }
        }

        // 支付成功后以服务器返回的用户信息为准
        mineModel.userInfo.observe(this) {
            // With no logged-in user, the fresh info is dropped, but the screen still closes.
            val currentUser = UserManager.getInstance().currentUser
            if (currentUser != null) {
                currentUser.user = it
                UserManager.getInstance().updateUser(currentUser)
            }
            // finish runs after the refresh, so GuidePayWebActivity's override also opens the main
            // screen at this point.
            finish()
        }

        getUrl()?.let { webView.loadUrl(it) }
    }

    private fun paySuccess() {
        mineModel.getUserInfo(lifecycleScope)
    }

    override fun onBackPressed() {
        // Back steps through the page history first and leaves the screen only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }
}
