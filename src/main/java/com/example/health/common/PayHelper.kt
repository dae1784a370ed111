/*
 * Starts payments through the WeChat and Alipay SDKs. wechatPay records whether the calling page
 * is a GuidePayWebActivity, copies the server's prepay fields into a PayReq and hands it to
 * WeChat; aliPay runs the blocking Alipay call on a worker thread and reports status and memo back
 * on the UI thread.
 */
package com.example.health.common

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.example.health.data.entity.WxPayRes
import com.example.health.ui.activity.GuidePayWebActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.concurrent.thread

object PayHelper {

    /**
     * 微信支付回调（WXPayEntryActivity）据此回到引导付费页还是普通付费页；每次 wechatPay 按发起页重设
     */
    private var guidePay = false

    fun isGuidePay(): Boolean {
        return guidePay
    }

    fun wechatPay(activity: Activity, res: WxPayRes) {
        // Overwritten on every call, so only the most recent WeChat payment's origin page is
        // remembered.
        guidePay = activity is GuidePayWebActivity
        val api = WXAPIFactory.createWXAPI(activity, Global.WX_APP_ID)
        api.registerApp(Global.WX_APP_ID)
        val req = PayReq().apply {
            appId = res.appid
            partnerId = res.partnerid
            prepayId = res.prepayid
            packageValue = res.packageX
            nonceStr = res.noncestr
            timeStamp = res.timestamp
            sign = res.sign
        }
        api.sendReq(req)
    }

    /**
     * 支付宝支付，payV2 不能在主线程调用；回调回到主线程，resultStatus "9000" 为成功，result 为提示文字（memo）
     */
    fun aliPay(activity: Activity, orderInfo: String, callback: (resultStatus: String, result: String) -> Unit) {
        thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            activity.runOnUiThread {
                // Missing keys become empty strings, so callers can compare resultStatus without
                // null checks.
                callback(result["resultStatus"] ?: "", result["memo"] ?: "")
            }
        }
    }
}
