/*
 * Receives WeChat Open SDK callbacks: onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onResp. A share result only shows a toast and closes the
 * activity. A payment result opens either the guide pay web page or the regular pay web page,
 * shows a message for every outcome except cancel, and then finishes this activity.
 */
package com.drasalio.kdong.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.health.common.EventHelper
import com.example.health.common.PayHelper
import com.example.health.common.ToastUtil
import com.example.health.ui.activity.GuidePayWebActivity
import com.example.health.ui.activity.PayWebActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        try {
            val intent = intent
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is replaced first, so later reads of intent return the new callback data and
        // not the intent that created the activity.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}


    override fun onResp(resp: BaseResp) {
        // 类型 2 为分享消息的回调
        if (resp.type == 2) {
            ToastUtil.show(this, "分享成功")
            finish()
            return
        }
        val intent = Intent(
                this@WXPayEntryActivity,
                if (PayHelper.isGuidePay()) GuidePayWebActivity::class.java else PayWebActivity::class.java
        )
        // Every error code reopens the pay page, but only 0 adds payResult 1. Code -2 leaves
        // errStr empty, so a cancel logs the Touch_Pay_Cancel event without a toast. Codes -4 and
        // -5, and any unknown code, put the code into the message, so -4 gives a text ending in
        // ":-4".
        var errStr = ""
        when (resp.errCode) {
            0 -> {
                errStr = "支付成功"
                intent.putExtra("payResult", 1)
                startActivity(intent)
            }
            -2 -> {
                EventHelper.UMengEvent("Touch_Pay_Cancel")
                startActivity(intent)
            }
            -4 -> {
                errStr = "支付失败，请联系客服:" + resp.errCode
                startActivity(intent)
            }
            -5 -> {
                errStr = "支付失败，请联系客服:" + resp.errCode
                startActivity(intent)
            }
            else -> {
                errStr = "未知错误，请稍后重试:" + resp.errCode
                startActivity(intent)
            }
        }
        if (errStr.isNotEmpty()) {
            ToastUtil.show(this, errStr, 0).show()
        }
        finish()
    }
}
