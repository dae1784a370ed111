/*
 * Drives onboarding end to end under Robolectric against HealthServer: the splash screen's privacy
 * sheet, the four-step GuideActivity wizard, the GuideScanActivity that follows it, and the
 * GuidePayWebActivity that takes an order. Each test starts the server and logs out first, so any
 * login comes from a guestLogin call inside the test. answerWizard serves both wizard tests and
 * returns the scan intent it started. scanToEnd launches that intent and runs six seconds of
 * main-looper time. Started activities are read from the application shadow's queue, and each read
 * consumes one intent, so reads must follow the order of the starts.
 */
package com.example.health

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.common.Global
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.server.HealthServer
import com.example.health.ui.activity.GuideActivity
import com.example.health.ui.activity.GuidePayWebActivity
import com.example.health.ui.activity.GuideScanActivity
import com.example.health.ui.activity.MainActivity
import com.example.health.ui.activity.SplashActivity
import com.example.health.ui.adapter.GuideQAListAdapter
import com.example.health.ui.fragment.GuideQAFragment
import com.example.health.ui.view.GuideBirthdayWheelView
import com.example.health.ui.view.ScanLoginDialog
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration

/** Privacy consent, the onboarding wizard, the scan screen and the onboarding pay page. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Robolectric's application; its shadow queues the intent of each startActivity call the
     * screens make.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value, so each use reads RetrofitUtil.apiService as it is at that
     * moment, after the server is up.
     */
    private val api get() = RetrofitUtil.apiService

    /**
     * Runs before each test: the server comes up first, then logout clears any user an earlier
     * test left in UserManager, so no test depends on the order tests run in.
     */
    @Before
    fun startServer() {
        HealthServer.start()
        UserManager.getInstance().logout()
    }

    /**
     * Takes the next queued start through waitFor, whose label names what is awaited; a start that
     * follows asynchronous work may not be queued yet when this is called.
     */
    private fun nextStarted() = waitFor("a started activity") { shadowOf(app).nextStartedActivity }

    /**
     * Robolectric records each dialog shown during the test, including ones already closed, so
     * this list grows across the launches of one test.
     */
    private fun privacySheets() = ShadowDialog.getShownDialogs().filterIsInstance<QMUIBottomSheet>()

    @Test
    fun privacyConsentIsAskedOnceAndDisagreeLeaves() {
        // First launch: refusing finishes the splash and leaves isFirst set, so consent will be
        // asked again.
        val refused = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        privacySheets().single().findViewById<View>(R.id.noBtn)!!.performClick()
        assertTrue(refused.isFinishing)
        assertTrue(MMKVUtil.instance.isFirst)

        // Second launch asks again; agreeing clears isFirst and routes to the wizard.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        privacySheets().last().findViewById<View>(R.id.agreeBtn)!!.performClick()
        assertFalse(MMKVUtil.instance.isFirst)
        assertEquals(GuideActivity::class.java.name, nextStarted().component!!.className)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Two sheets in all, one from each earlier launch: once consent is stored the third launch
        // shows none and goes straight to the wizard.
        assertEquals(2, privacySheets().size)
        assertEquals(GuideActivity::class.java.name, nextStarted().component!!.className)
    }

    /** Answers the four wizard steps and returns the GuideScanActivity intent. */
    private fun answerWizard(sexButton: Int, birthday: String?, option: Int): Intent {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.findViewById<View>(sexButton).performClick()
        // Advances the main-looper clock 100 ms so work posted after the sex choice runs before
        // the birthday wheel is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A null birthday leaves the wheel at its own date. The text is parsed as yyyy-MM-dd and
        // the same text is expected back in the scan intent.
        birthday?.let { guide.findViewById<GuideBirthdayWheelView>(R.id.birthdayView).setDate(SimpleDateFormat("yyyy-MM-dd").parse(it)) }
        guide.findViewById<View>(R.id.nextBtn).performClick()
        idle()
        // The second next tap moves past the step after the birthday; idle in between lets the
        // first step change finish.
        guide.findViewById<View>(R.id.nextBtn).performClick()
        // Waits until the list has more rows than the option index, so getChildAt(option) below
        // has a row to return.
        val list = waitFor("the goal question") { guide.findViewById<RecyclerView>(R.id.rlvQA)?.takeIf { it.childCount > option } }
        // the question list given again replaces the rows
        val questions = guide.supportFragmentManager.fragments.filterIsInstance<GuideQAFragment>().single().viewModel.questionData
        questions.value = questions.value
        // Measures at 1080 px wide and up to 4000 px tall, then lays out, so that the list's child
        // count can be checked against the question count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(questions.value!!.size, list.childCount)
        // a row rebound with another answer at the checked position reports nothing of its earlier one
        val adapter = list.adapter as GuideQAListAdapter
        // The wizard's own listener is set aside and restored before the real click, so only the
        // two rebinds below report into reported.
        val onCheck = adapter.onCheckListener
        val reported = mutableListOf<Int>()
        adapter.onCheckListener = { reported += it }
        val row = list.findViewHolderForAdapterPosition(0)!!
        // One holder is bound to position 1 while currentChecked is 0, then to position 0 while it
        // is -1; neither bind may call the listener, so reported must stay empty.
        adapter.currentChecked = 0
        adapter.bindViewHolder(row as BaseViewHolder, 1)
        idle()
        adapter.currentChecked = -1
        adapter.bindViewHolder(row, 0)
        idle()
        assertEquals(emptyList<Int>(), reported)
        adapter.onCheckListener = onCheck
        // The real answer: clicking the checkbox in row option goes through the restored listener
        // and ends the wizard.
        list.getChildAt(option).findViewById<CheckBox>(R.id.checkbox).performClick()
        val scan = nextStarted()
        assertEquals(GuideScanActivity::class.java.name, scan.component!!.className)
        assertTrue(guide.isFinishing)
        assertFalse(MMKVUtil.instance.guide())
        // After the wizard the stored config's guidePayUrl is the base URL plus h5/pay, and
        // Global.appConfig holds the same value.
        assertEquals(Global.baseUrl + "h5/pay", MMKVUtil.instance.getAppConfig()!!.guidePayUrl)
        assertEquals(Global.appConfig!!.guidePayUrl, MMKVUtil.instance.getAppConfig()!!.guidePayUrl)
        return scan
    }

    /**
     * Builds the scan screen from the wizard's intent, then advances six seconds of main-looper
     * time, by which these tests expect the screen to have reached its end.
     */
    private fun scanToEnd(intent: Intent): GuideScanActivity {
        val scan = Robolectric.buildActivity(GuideScanActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return scan
    }

    @Test
    fun loggedOutBoyEndsAtTheLoginPrompt() {
        val intent = answerWizard(R.id.rbBoy, null, 0)
        assertEquals(1, intent.getIntExtra("sex", 0))
        assertEquals(170, intent.getIntExtra("height", 0))
        assertEquals(66, intent.getIntExtra("weight", 0))
        assertEquals(1, intent.getIntExtra("lessonGroupId", 0))

        // Without a login the scan ends at ScanLoginDialog, and closing it goes to MainActivity.
        scanToEnd(intent)
        val prompt = ShadowDialog.getShownDialogs().filterIsInstance<ScanLoginDialog>().single()
        assertTrue(prompt.isShowing)
        prompt.findViewById<View>(R.id.closeBtn).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun loggedInGirlSavesHerProfileAndReachesThePayPage(): Unit = runBlocking {
        // Logged in before the wizard, the answers are saved to the server, so getUserInfo returns
        // them; the weight comes back as the string 57.
        UserManager.getInstance().loginSuccess(app, api.guestLogin("onboarding-girl").data)
        val intent = answerWizard(R.id.rbGirl, "1995-06-15", 1)
        assertEquals(2, intent.getIntExtra("sex", 0))
        assertEquals("1995-06-15", intent.getStringExtra("birthday"))
        assertEquals(158, intent.getIntExtra("height", 0))
        assertEquals(2, intent.getIntExtra("lessonGroupId", 0))
        val user = api.getUserInfo().data
        assertEquals(listOf(2, "1995-06-15", 158, "57"), listOf(user.sex, user.birthday, user.height, user.weight))

        val scan = scanToEnd(intent)
        // Read without waiting: the pay page must already be queued when scanToEnd returns.
        val pay = shadowOf(app).nextStartedActivity
        assertEquals(GuidePayWebActivity::class.java.name, pay.component!!.className)
        assertEquals(2, pay.getSerializableExtra("lessonGroupId"))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun guidePayPageOrdersUnpaidUntilPaidThenLeadsToMain(): Unit = runBlocking {
        UserManager.getInstance().loginSuccess(app, api.guestLogin("onboarding-pay").data)
        // The pay page builds its URL from Global.appConfig, so the config is fetched before the
        // activity is built.
        Global.appConfig = api.getAppConfig(BuildConfig.VERSION_CODE).data
        val controller = Robolectric.buildActivity(GuidePayWebActivity::class.java,
            Intent(app, GuidePayWebActivity::class.java).putExtra("lessonGroupId", 2 as java.io.Serializable)).setup()
        val page = controller.get()
        val web = shadowOf(page.webView)
        // The page loads guidePayUrl with the lessonGroupId appended as a query parameter.
        assertEquals(Global.appConfig!!.guidePayUrl + "?lessonGroupId=2", web.lastLoadedUrl)

        // what the page's "支付宝" button calls: android.pay(2, priceId)
        val bridge = web.getJavascriptInterface("android")
        bridge.javaClass.getMethod("pay", Int::class.java, String::class.java).apply { isAccessible = true }.invoke(bridge, 2, "1")
        // The order is made but not paid: the toast gives the unpaid text, no purchase record
        // exists and role_type stays 1.
        waitFor("the unpaid result") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "支付未完成" } }
        assertEquals(emptyList<Any>(), api.getPurchasingRecordList().data)
        assertEquals("1", api.getUserInfo().data.role_type)

        // The order number is the text between out_trade_no= and the next &;
        // a=1&out_trade_no=X&b=2 gives X.
        val order = (page.model.payData.value!!.payRes as String).substringAfter("out_trade_no=").substringBefore("&")
        HealthServer.running().markPaid(order)
        // Delivers payResult 1 to the running page through newIntent; with the order now paid on
        // the server, the page opens MainActivity and the local user's role_type becomes 2.
        controller.newIntent(Intent(app, GuidePayWebActivity::class.java).putExtra("payResult", 1))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("2", UserManager.getInstance().currentUser!!.user!!.role_type)
    }
}
