package com.example.health

import com.example.health.common.Global
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.server.HealthServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's own Api calls, through RetrofitUtil and ParamsInterceptor, against the stand-in server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class ServerTest {
    private val api get() = RetrofitUtil.apiService

    @Before
    fun startServer() {
        assertEquals(HealthServer.start(), Global.baseUrl)
        UserManager.getInstance().logout()
    }

    @Test
    fun guestLoginThenCallsWithItsToken(): Unit = runBlocking {
        val login = api.guestLogin(Global.getDeviceId())
        assertEquals(200, login.code)
        UserManager.getInstance().loginSuccess(RuntimeEnvironment.getApplication(), login.data)

        val user = api.getUserInfo()
        assertEquals(200, user.code)
        assertEquals(login.data.user!!.id, user.data.id)
        assertEquals(200, api.addNotifyTime("08:30").code)
        assertEquals(listOf("08:30"), api.getNotifyTime().data.map { it.time })
    }

    @Test
    fun wrongSmsCodeIsRefused(): Unit = runBlocking {
        assertEquals(200, api.getCode("13800000000").code)
        // the stand-in's codes have six digits
        val login = api.mobileLogin("13800000000", "12345")
        assertNotEquals(200, login.code)
        assertEquals("验证码错误", login.msg)
    }

    @Test
    fun requestWithoutTokenGetsTheLoggedOutCode(): Unit = runBlocking {
        assertEquals(2, api.getUserInfo().code)
    }

    @Test
    fun unsignedRequestIsRefused() {
        val request = Request.Builder().url(Global.baseUrl + "api/v1/exercise/get-comment").build()
        val body = OkHttpClient().newCall(request).execute().body()!!.string()
        assertTrue(body, body.contains("\"code\":1"))
    }

    @Test
    fun onlyTheTestPaysAnOrder(): Unit = runBlocking {
        UserManager.getInstance().loginSuccess(RuntimeEnvironment.getApplication(), api.guestLogin("pay-test").data)
        // payType 2 (Alipay) answers with an order string
        val order = api.pay(BuildConfig.VERSION_NAME, BuildConfig.channelInt, 2, "2").data.payRes as String
        assertEquals(emptyList<Any>(), api.getPurchasingRecordList().data)
        assertEquals("1", api.getUserInfo().data.role_type)

        HealthServer.running().markPaid(order.substringAfter("out_trade_no=").substringBefore("&"))
        assertEquals(1, api.getPurchasingRecordList().data.size)
        assertEquals("2", api.getUserInfo().data.role_type)
    }
}
