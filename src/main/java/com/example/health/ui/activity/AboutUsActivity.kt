/*
 * Shows the about screen with a back button, a version label, two document links and a contact
 * entry. The links start WebViewActivity with the page address in the url extra. The contact entry
 * opens a customer-service chat through the WeChat Open SDK. initView depends on binding having
 * been set by getRootView.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.example.health.base.BaseActivity
import com.example.health.common.ToastUtil
import com.example.health.databinding.ActivityAboutUsBinding
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AboutUsActivity : BaseActivity() {

    /**
     * Touching this before getRootView assigns it throws, because it is lateinit.
     */
    lateinit var binding: ActivityAboutUsBinding

    override fun getRootView(): View {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {


        binding.backBtn.setOnClickListener {
            finish()
        }
        // The version is a fixed string, not read from the package info.
        binding.versionName.text = "v2.2.3"


        binding.privacyPolicy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://www.app-site.example/k_private_agreement.html ")
            startActivity(intent)
        }

        binding.userAgreement.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://www.app-site.example/k_user_agreement.html")
            startActivity(intent)
        }

        binding.contactUs.setOnClickListener {
            val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
            // A value of zero or less is treated as WeChat not being installed. The early return
            // means no request is sent.
            if (api.wxAppSupportAPI <= 0) {
                ToastUtil.show(
                    this,
                    "当前手机未安装微信App",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // 低于此版本的微信不支持客服会话
            if (api.wxAppSupportAPI < 671090490) {
                ToastUtil.show(
                    this,
                    "当前版本不支持在线客服，请更新后再试",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // The request names the corporation and the chat link, and sendReq hands it to the
            // WeChat app.
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID"
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            api.sendReq(req)
        }

    }
}
