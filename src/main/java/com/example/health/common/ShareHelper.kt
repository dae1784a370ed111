/*
 * Shares a link into a single WeChat chat as a web page card titled with the app name, through one
 * lazily created instance.
 */
package com.example.health.common

import android.content.Context
import com.example.health.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ShareHelper {

    /**
     * 以网页形式分享到微信好友
     */
    fun shareUrl2Wx(url: String, context: Context) {
        val api = WXAPIFactory.createWXAPI(context, Global.WX_APP_ID)
        api.registerApp(Global.WX_APP_ID)
        val message = WXMediaMessage(WXWebpageObject(url)).apply {
            title = context.getString(R.string.app_name)
        }
        val req = SendMessageToWX.Req().apply {
            // Suffixing the current millisecond time gives each request a distinct transaction
            // tag.
            transaction = "webpage" + System.currentTimeMillis()
            this.message = message
            // WXSceneSession targets a chat rather than Moments.
            scene = SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }

    companion object {
        val instance: ShareHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShareHelper() }
    }
}
