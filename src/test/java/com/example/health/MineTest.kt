/*
 * Drives the Mine tab and the screens it opens in Robolectric, against a HealthServer started and
 * logged out before each test. Users are made through the server: phoneUser logs in by SMS with
 * the code the server recorded, guest logs in without a phone, and pay marks an order paid as the
 * payment callback would. started drains earlier start intents before a click, so each answer
 * belongs to that click alone. The tests cover the membership card, the settings switches,
 * reminders, app icon aliases, feedback, the about screen, sharing without the chat app and
 * clearing the cache.
 */
package com.example.health

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.server.HealthServer
import com.example.health.ui.activity.AboutUsActivity
import com.example.health.ui.activity.BindPhoneActivity
import com.example.health.ui.activity.ChangeAppIconActivity
import com.example.health.ui.activity.FeedbackActivity
import com.example.health.ui.activity.LoginActivity
import com.example.health.ui.activity.MainActivity
import com.example.health.ui.activity.PayWebActivity
import com.example.health.ui.activity.PurchasingRecordActivity
import com.example.health.ui.activity.RemindActivity
import com.example.health.ui.activity.SetUserInfoActivity
import com.example.health.ui.activity.SettingActivity
import com.example.health.ui.activity.WebViewActivity
import com.example.health.ui.fragment.MineFragment
import com.example.health.ui.view.MyTimeWheelView
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat

/** The Mine tab and its screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * The application context, used for resources, the package manager and start intents.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val api get() = RetrofitUtil.apiService
    /**
     * A getter, so every use reaches the server instance currently running.
     */
    private val server get() = HealthServer.running()

    @Before
    fun startServer() {
        HealthServer.start()
        UserManager.getInstance().logout()
    }

    /** A user logged in by SMS (so with a mobile), with a birthday unless told otherwise. */
    private fun phoneUser(birthday: Boolean = true) = runBlocking {
        // 10,000,000 plus a random part below 89,999,999 always has 8 digits, so the number is 11
        // digits starting 137.
        val phone = "137" + (10_000_000 + (Math.random() * 89_999_999).toLong())
        api.getCode(phone)
        // The code is read from the server under the login: prefix, so the SMS login goes through
        // without a real message.
        UserManager.getInstance().loginSuccess(app, api.mobileLogin(phone, server.smsCode("login:", phone)).data)
        // Without a birthday, the fetched user sends the Mine tab on to SetUserInfoActivity.
        if (birthday) api.updateUserInfo(mapOf("birthday" to "1990-01-01"))
        phone
    }

    private fun guest() = loginNewGuest("mine-")

    /** Pays price 2 (a year) or 3 (for life) for the logged-in user, as the payment callback would. */
    private fun pay(priceId: String) = runBlocking {
        // The payment result is a query string. For example, a=1&out_trade_no=X&b=2 gives X. With
        // no & after the number, the rest of the string is kept.
        val order = api.pay(BuildConfig.VERSION_NAME, BuildConfig.channelInt, 2, priceId).data.payRes as String
        server.markPaid(order.substringAfter("out_trade_no=").substringBefore("&"))
    }

    private fun mineTab(): Pair<ActivityController<MainActivity>, MineFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Tab index 3 is Mine. idle() lets the pager create that fragment before it is looked up.
        main.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        idle()
        return main to main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** The class name of the activity the click starts (null if none). */
    private fun started(click: () -> Unit): String? {
        // Each read consumes one queued start, so the loop empties the queue before the click.
        while (shadowOf(app).nextStartedActivity != null) Unit
        click()
        idle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    private fun RecyclerView.item(position: Int): View {
        // measure(0, 0) passes unspecified specs, then the layout is forced to 1080 x 4000.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.click(position: Int) {
        item(position).performClick()
        idle()
    }

    /** The reminder sheet that shows: picks time and taps ok. */
    private fun pickTime(time: String) {
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // The time is parsed as 24-hour HH:mm and set on the sheet's wheel before ok is tapped.
        sheet.findViewById<MyTimeWheelView>(R.id.birthdayView).setTime(SimpleDateFormat("HH:mm").parse(time)!!)
        sheet.findViewById<View>(R.id.okBtn).performClick()
    }

    /**
     * The reminder times the server holds for the logged-in user, in the order it returns them.
     */
    private fun serverTimes() = runBlocking { api.getNotifyTime().data.map { it.time } }

    @Test
    fun mineTabRefreshesUserShowsVipCardAndLeadsToItsScreens() {
        phoneUser(birthday = false)
        val (main, mine) = mineTab()
        // no birthday yet: the fetched user sends it to SetUserInfoActivity(isLogin)
        waitFor("get-user") { mine.model.userInfo.value != null }
        // Skips any other starts until the birthday screen. first() throws if it never started.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == SetUserInfoActivity::class.java.name }
        assertTrue(next.getBooleanExtra("isLogin", false))
        val b = mine.binding
        // A user who is not a member sees the join text.
        assertEquals(app.getString(R.string.join_membership), b.vipBtnTextTv.text)
        assertEquals(PayWebActivity::class.java.name, started { b.purchasingBtn.performClick() })

        // a year's membership: the refreshed user replaces the cached one and the card shows until when
        runBlocking { api.updateUserInfo(mapOf("birthday" to "1990-01-01")) }
        pay("2")
        // Pausing and resuming refetches the user, so the paid role replaces the cached one.
        main.pause().resume()
        waitFor("the member card") { b.vipBtnTextTv.text == app.getString(R.string.renew_now) }
        val user = UserManager.getInstance().currentUser.user!!
        // Price 2 gives role 2 and price 3 gives role 3.
        assertEquals("2", user.role_type)
        assertEquals("1990-01-01", user.birthday)
        // Only the date part of expire_at is shown, the text before its first space.
        assertEquals(String.format(app.getString(R.string.valid_until_s), user.expire_at!!.substringBefore(" ")), b.vipDescTv.text)
        assertEquals(PayWebActivity::class.java.name, started { b.purchasingBtn.performClick() })

        // switches are kept
        b.soundSwitch.performClick()
        b.vibrateSwitch.performClick()
        // One click on each switch leaves it off, and the new value is stored at once.
        assertFalse(MMKVUtil.instance.getSoundOpen())
        assertFalse(MMKVUtil.instance.getVibrateOpen())

        // The settings button and the avatar both open SettingActivity.
        val rows = listOf(b.settingBtn, b.avatarPic, b.remind, b.icon, b.feedback, b.aboutUs).map { v -> started { v.performClick() } }
        assertEquals(listOf(SettingActivity::class, SettingActivity::class, RemindActivity::class, ChangeAppIconActivity::class,
            FeedbackActivity::class, AboutUsActivity::class).map { it.java.name }, rows)
    }

    @Test
    fun vipCardLeadsToBindPhoneForGuestsAndToRecordsForLifetimeMembers() {
        guest()
        // With a birthday set, the guest is not redirected to the birthday screen.
        runBlocking { api.updateUserInfo(mapOf("birthday" to "1990-01-01")) }
        val guestMine = mineTab().second
        waitFor("get-user") { guestMine.model.userInfo.value != null }
        assertEquals(app.getString(R.string.bind_mobile_number), guestMine.binding.vipBtnTextTv.text)
        assertEquals(BindPhoneActivity::class.java.name, started { guestMine.binding.purchasingBtn.performClick() })

        phoneUser()
        pay("3")
        val mine = mineTab().second
        // Waits for the lifetime role, since the cached user may still show the earlier one.
        waitFor("get-user") { mine.model.userInfo.value?.role_type == "3" }
        assertEquals(View.VISIBLE, mine.binding.recordTv.visibility)
        assertEquals(View.GONE, mine.binding.vipBtnTextTv.visibility)
        assertEquals(PurchasingRecordActivity::class.java.name, started { mine.binding.purchasingBtn.performClick() })
    }

    @Test
    fun remindersAreListedAddedEditedAndDeleted() {
        phoneUser()
        // two reminders added on the reminders screen
        val remind = Robolectric.buildActivity(RemindActivity::class.java).setup().get()
        waitFor("get-time-push") { remind.model.notifyDataList.value != null }
        for (time in listOf("07:15", "21:40")) {
            remind.binding.addBtn.performClick()
            pickTime(time)
            // Each add is confirmed on the server before the next sheet opens.
            waitFor("add-time-push $time") { serverTimes().contains(time) }
        }
        // the Mine tab lists them; edit the first, delete the second
        val mine = mineTab().second
        waitFor("the Mine list") { mine.binding.reminderList.adapter?.itemCount == 2 }
        mine.binding.reminderList.click(0)
        pickTime("08:05")
        // Editing keeps the first place in the order, so the list reads 08:05 then 21:40.
        waitFor("update-time-push") { serverTimes() == listOf("08:05", "21:40") }
        waitFor("the edited row") { mine.model.notifyDataList.value?.first()?.time == "08:05" }
        mine.binding.reminderList.item(1).findViewById<View>(R.id.delBtn).performClick()
        waitFor("delete-time-push") { serverTimes() == listOf("08:05") }
        waitFor("the Mine list") { mine.binding.reminderList.adapter?.itemCount == 1 }
    }

    @Test
    fun remindersStopAtFiveAndNeedLogin() {
        val mine = mineTab().second
        // With no user logged in, adding a reminder leads to login.
        assertEquals(LoginActivity::class.java.name, started { mine.binding.addReminder.performClick() })

        phoneUser()
        runBlocking { listOf("06:00", "07:00", "08:00", "09:00", "10:00").forEach { api.addNotifyTime(it) } }
        val remind = Robolectric.buildActivity(RemindActivity::class.java).setup().get()
        waitFor("the list") { remind.model.notifyDataList.value?.size == 5 }
        // Five reminders hide the add button.
        assertEquals(View.GONE, remind.binding.addBtn.visibility)
    }

    @Test
    fun freeIconForEveryoneVipIconOnlyForMembers() {
        guest()
        val pm = app.packageManager
        // Reads the package manager's enabled state for an activity alias of the given name.
        fun state(alias: String) = pm.getComponentEnabledSetting(ComponentName(app, "com.drasalio.kdong.$alias"))
        val controller = Robolectric.buildActivity(ChangeAppIconActivity::class.java).setup()
        val icons = controller.get()
        // Row 2 of the member icons. A guest gets a toast and the current icon stays the default.
        icons.binding.vipIconList.click(2) // gold
        assertEquals(app.getString(R.string.please_activate_vip), ShadowToast.getTextOfLatestToast())
        assertEquals("icon_default", MMKVUtil.instance.getCurrentIconPath())

        icons.binding.nativeIconList.click(1) // green
        // A free icon can be chosen by anyone: the default alias is turned off and the green one
        // on.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("icon_default"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("icon_green"))
        assertEquals("icon_green", MMKVUtil.instance.getCurrentIconPath())
        // closing relaunches the app through the enabled alias
        controller.pause().stop().destroy()
        // Closing the screen starts the app again through the alias now enabled.
        assertEquals("com.drasalio.kdong.icon_green", shadowOf(app).nextStartedActivity.component!!.className)

        phoneUser()
        pay("2")
        // The cached user is replaced with the server's paid user before the icon screen opens.
        UserManager.getInstance().updateUser(UserManager.getInstance().currentUser.apply { user = runBlocking { api.getUserInfo().data } })
        val vip = Robolectric.buildActivity(ChangeAppIconActivity::class.java).setup().get()
        vip.binding.vipIconList.click(2)
        // The alias states persist, so the gold choice turns off the green alias.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("icon_green"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("icon_gold"))
        assertEquals("icon_gold", MMKVUtil.instance.getCurrentIconPath())
    }

    @Test
    fun feedbackIsSentWithTheMobileAndRefusedWhenEmpty() {
        val phone = phoneUser()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The contact field is filled with the logged-in user's mobile.
        assertEquals(phone, feedback.binding.contactTv.text.toString())
        val before = server.feedback().size
        feedback.binding.btnSubmit.performClick()
        // Waits 300 ms of real time and runs the main looper, so any request sent would be visible
        // before the count is compared.
        Thread.sleep(300); idle()
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.feedback().size)

        feedback.binding.contentTv.setText("希望增加更多课程")
        feedback.binding.btnSubmit.performClick()
        // The screen finishes after a successful send.
        waitFor("add-feedback") { feedback.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val sent = server.feedback().last()
        // The server keeps the contact and the text as sent.
        assertEquals(listOf(phone, "希望增加更多课程"), listOf(sent["contact"], sent["feedback_describe"]))
    }

    @Test
    fun aboutUsShowsVersionOpensAgreementsAndContactNeedsWeChat() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("v" + BuildConfig.VERSION_NAME, about.binding.versionName.text)
        // Each link opens WebViewActivity, and its WebView must load the intent's URL. Surrounding
        // spaces are trimmed before the comparison.
        val urls = listOf(about.binding.privacyPolicy, about.binding.userAgreement).map { v ->
            v.performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(intent.getStringExtra("url"), shadowOf(web.binding.webView).lastLoadedUrl)
            intent.getStringExtra("url")!!.trim()
        }
        assertEquals(listOf("https://www.app-site.example/k_private_agreement.html", "https://www.app-site.example/k_user_agreement.html"), urls)

        // no WeChat on this device: a toast and nothing started
        about.binding.contactUs.performClick()
        assertEquals("当前手机未安装微信App", ShadowToast.getTextOfLatestToast())
        // Without the chat app installed, a toast shows and nothing is started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun shareToWeChatDoesNothingWithoutWeChat() {
        val mine = mineTab().second
        assertNull(started { mine.binding.share.performClick() })
        // the request reached the SDK, which refuses it as no signed WeChat is installed
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq failed") })
        assertTrue(mine.isResumed)
    }

    @Test
    fun clearCacheEmptiesTheCacheAndShowsTheNewSize() {
        // Writes 5000 bytes under cacheDir/video, so the shown size is the formatted 5000.
        val file = File(app.cacheDir, "video/part.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(5000)) }
        val mine = mineTab().second
        assertEquals(android.text.format.Formatter.formatFileSize(app, 5000), mine.binding.cacheTv.text)
        mine.binding.clearCache.performClick()
        // Both the file's removal and the zero size label are awaited.
        waitFor("the cleared cache") { !file.exists() && mine.binding.cacheTv.text == android.text.format.Formatter.formatFileSize(app, 0) }

        // the screen is left during the wait: nothing then reaches for the gone fragment
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Crashes on any thread are collected instead of ending the run. The old handler is put
        // back before the assertion.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val (main, left) = mineTab()
        left.binding.clearCache.performClick()
        main.pause().stop().destroy()
        // Waits 1.7 s of real time and then runs the main looper, so the clearing work started
        // before the destroy has finished.
        Thread.sleep(1700)
        idle()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
