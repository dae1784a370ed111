/*
 * Drives the payment screens under Robolectric against the local HealthServer. Each test starts
 * with the server running and nobody logged in, then logs in a fresh guest. Pay buttons are
 * pressed by calling the web page's JavaScript bridge directly. WeChat's reply is simulated by
 * building WXPayEntryActivity and handing it a response, after which the test reads the intent
 * that activity started. The client sees a paid order only after the test calls markPaid with the
 * order number taken from the pay answer. Results are checked through toasts, finishing state,
 * started intents and the role the server reports.
 */
package com.example.health

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.drasalio.kdong.wxapi.WXPayEntryActivity
import com.example.health.common.Global
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.server.HealthServer
import com.example.health.ui.activity.GuidePayWebActivity
import com.example.health.ui.activity.PayWebActivity
import com.example.health.ui.activity.PurchasingActivity
import com.example.health.ui.activity.PurchasingRecordActivity
import com.example.health.ui.view.StarView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The pay page, the WeChat callback, the purchase records and the native purchase page. */
@RunWith(RobolectricTestRunner::class)
class PayTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads RetrofitUtil.apiService afresh instead of keeping the instance
     * seen when the test object was built.
     */
    private val api get() = RetrofitUtil.apiService

    @Before
    fun startServer() {
        // Runs before every test, so each one starts with the server up and no user in
        // UserManager; tests that need a user call guest first.
        HealthServer.start()
        UserManager.getInstance().logout()
    }

    /**
     * The name only makes the device id recognisable, for example "pay-web-" followed by the nano
     * time, so each call yields a different guest.
     */
    private fun guest(name: String) = loginNewGuest("pay-$name-")

    /**
     * Asks the server rather than UserManager, so it shows whether the server has recorded a
     * payment even while the local user is still stale.
     */
    private fun serverRole() = runBlocking { api.getUserInfo().data.role_type }

    /** What the pay page's buttons call: android.pay(payType, priceId). */
    private fun pressPay(page: PayWebActivity, payType: Int, priceId: String) {
        // Looks up the object the page registered under "android" and calls its pay(int, String)
        // by reflection, as page script would. isAccessible lets the call reach a method the test
        // could not call directly.
        val bridge = shadowOf(page.webView).getJavascriptInterface("android")
        bridge.javaClass.getMethod("pay", Int::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, payType, priceId)
    }

    /** WeChat answers through WXPayEntryActivity; gives the page it reopens. */
    private fun wechatAnswers(resp: BaseResp): Intent {
        // Drains the intents started so far, so the one read after onResp is the one that response
        // caused and not something left over from earlier screens.
        while (shadowOf(app).nextStartedActivity != null) continue
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(resp)
        return shadowOf(app).nextStartedActivity
    }

    private fun payResp(code: Int) = PayResp().apply { errCode = code }

    @Test
    fun payPageWechatAttemptStaysUnpaidUntilPaidThenShowsVip() {
        guest("web")
        val controller = Robolectric.buildActivity(PayWebActivity::class.java).setup()
        val page = controller.get()
        assertEquals(Global.baseUrl + "h5/pay", shadowOf(page.webView).lastLoadedUrl)
        pressPay(page, 1, "1")
        // Waits until the pay call has produced payData, then takes the WeChat prepay id from the
        // payRes map; markPaid later needs it to settle this exact order.
        val order = waitFor("the WeChat order") { page.model.payData.value }.payRes.let { (it as Map<*, *>)["prepayid"] as String }

        // errCode -2 reaches the page through the intent WXPayEntryActivity started, delivered as
        // a new intent. The toast appears, the server role stays "1" and the page stays open.
        controller.newIntent(wechatAnswers(payResp(-2)))
        assertEquals("未支付", ShadowToast.getTextOfLatestToast())
        assertEquals("1", serverRole())
        assertFalse(page.isFinishing)

        // Only after the server marks the order paid does the success answer lead the page to
        // refresh the user and finish. By then the cached role_type has become "2".
        HealthServer.running().markPaid(order)
        controller.newIntent(wechatAnswers(payResp(0)))
        waitFor("the refreshed user") { page.isFinishing }
        assertEquals("2", UserManager.getInstance().currentUser!!.user!!.role_type)
    }

    @Test
    fun wechatAnswerReturnsToThePageThatPaidWithTheResultOnlyOnSuccess() {
        guest("wx")
        val guide = Robolectric.buildActivity(GuidePayWebActivity::class.java).setup().get()
        pressPay(guide, 1, "1")
        waitFor("the guide order") { guide.model.payData.value }
        // errCode -4 returns to the guide page that started the payment, carries no payResult
        // extra, and puts the code into the failure toast.
        val failed = wechatAnswers(payResp(-4))
        assertEquals(GuidePayWebActivity::class.java.name, failed.component!!.className)
        assertFalse(failed.hasExtra("payResult"))
        assertEquals("支付失败，请联系客服:-4", ShadowToast.getTextOfLatestToast())

        // a later WeChat payment from the native purchase page no longer returns to the guide page
        val buy = Robolectric.buildActivity(PurchasingActivity::class.java).setup().get()
        // The product list adapter appears only once the products have loaded, so the buy button
        // is not pressed before there is anything to buy.
        waitFor("the products") { buy.binding.productList.adapter }
        buy.binding.buyBtn1.performClick()
        waitFor("its order") { buy.model.payData.value }
        // A success from the native purchase page is routed to PayWebActivity with payResult 1,
        // not back to the guide page that paid earlier.
        val paid = wechatAnswers(payResp(0))
        assertEquals(PayWebActivity::class.java.name, paid.component!!.className)
        assertEquals(1, paid.getIntExtra("payResult", 0))

        // A share answer (SendMessageToWX.Resp) only shows a toast and closes the entry activity;
        // no other screen is started.
        val share = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        share.onResp(SendMessageToWX.Resp())
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(share.isFinishing)
    }

    @Test
    fun recordsShowEmptyThenThePaidOrder() {
        guest("records")
        val empty = Robolectric.buildActivity(PurchasingRecordActivity::class.java).setup().get()
        // The records screen shows its state view only after the empty answer arrives, so the test
        // waits for VISIBLE instead of checking once.
        waitFor("the empty state") { empty.binding.stateView.takeIf { it.visibility == View.VISIBLE } }

        // payType 2 returns payRes as a query-style string. The order number is the value between
        // "out_trade_no=" and the next "&", so "a=1&out_trade_no=X&b=2" yields "X".
        val order = runBlocking { api.pay(BuildConfig.VERSION_NAME, BuildConfig.channelInt, 2, "3").data.payRes as String }
            .substringAfter("out_trade_no=").substringBefore("&")
        HealthServer.running().markPaid(order)
        // A new records screen is built because the first one already loaded the empty list; the
        // paid order appears only on a fresh load.
        val records = Robolectric.buildActivity(PurchasingRecordActivity::class.java).setup().get()
        val row = waitFor("the record") { records.binding.recordList.getChildAt(0) }
        assertEquals(1, records.binding.recordList.adapter!!.itemCount)
        assertEquals(order, row.findViewById<TextView>(R.id.orderNumTv).text.toString())
        assertEquals("终身有效", row.findViewById<TextView>(R.id.expireDateTv).text.toString())
        assertEquals(View.GONE, records.binding.stateView.visibility)
    }

    @Test
    fun purchasePageBuysTheRecommendedPriceUnpaidWithAlipay() {
        guest("native")
        val buy = Robolectric.buildActivity(PurchasingActivity::class.java).setup().get()
        val comment = waitFor("products and comments") {
            // The comment row is returned only once the product list also has its 3 children, so
            // both lists are known to be loaded before anything is checked.
            buy.binding.evaluationList.getChildAt(0)?.takeIf { buy.binding.productList.childCount == 3 }
        }
        assertEquals("小林", comment.findViewById<TextView>(R.id.nameTv).text.toString())
        assertTrue(comment.findViewById<View>(R.id.startView) is StarView)

        // Alipay is chosen before the second buy button is pressed. The answer arrives
        // asynchronously, so the test waits for the unfinished-payment toast.
        buy.binding.aliPayCb.performClick()
        buy.binding.buyBtn2.performClick()
        waitFor("the unpaid answer") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "支付未完成" } }
        // The Alipay payRes is a string; its subject names the product that buyBtn2 bought, while
        // the server role stays "1" because nothing was marked paid.
        assertTrue((buy.model.payData.value!!.payRes as String).contains("subject=年度会员"))
        assertEquals("1", serverRole())
        assertFalse(buy.isFinishing)

        // Drains started intents so that the one read after the record button is the records
        // screen itself.
        while (shadowOf(app).nextStartedActivity != null) continue
        buy.binding.recordBtn.performClick()
        assertEquals(PurchasingRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
