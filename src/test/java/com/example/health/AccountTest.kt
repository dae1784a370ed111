/*
 * Robolectric tests that drive the login, bind-phone, settings and body-data activities against
 * HealthServer, which starts before each test with nobody logged in. Each test types into views
 * and clicks them, and reads the SMS codes the server issued. It then checks the server's user
 * through serverUser, the cached UserManager user and the screen. Helpers open activities, fetch
 * the latest showing dialog and click dialog views by their visible text.
 */
package com.example.health

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.UserInfo
import com.example.health.data.event.LoginEvent
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.server.HealthServer
import com.example.health.ui.activity.BindPhoneActivity
import com.example.health.ui.activity.LoginActivity
import com.example.health.ui.activity.QAActivity
import com.example.health.ui.activity.SetUserInfoActivity
import com.example.health.ui.activity.SettingActivity
import com.example.health.ui.view.ProtocolDialog
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.io.File
import java.time.Duration

/** Login, bind mobile, account settings and body data through their activities, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server get() = HealthServer.running()

    @Before
    fun startServer() {
        // Logging out here means no test inherits a cached user from an earlier one.
        HealthServer.start()
        UserManager.getInstance().logout()
    }

    /**
     * Always eleven digits: 10_000_000 plus up to 89_999_998 stays within eight digits, e.g. a
     * random 0.5 gives "13954999999". A new number each run keeps stored codes and bindings apart.
     */
    private fun freshPhone() = "139" + (10_000_000 + (Math.random() * 89_999_999).toLong())

    /**
     * The !! fails the test if the new guest's login result has no user.
     */
    private fun guest(): UserInfo = loginNewGuest("account-").user!!

    /**
     * Reads the server's copy of the user synchronously, so it can be compared with the cache and
     * the screen.
     */
    private fun serverUser(): UserInfo = runBlocking { RetrofitUtil.apiService.getUserInfo().data }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup()

    /**
     * Fails at once if the newest dialog is not showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun <T : View> Dialog.view(id: Int): T = findViewById(id)

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun Dialog.clickText(text: String) = window!!.decorView.all()
        .last { it.isClickable && it.all().any { v -> (v as? TextView)?.text?.toString() == text } }.performClick()

    /**
     * Counts LoginEvent posts while the test keeps it registered on the default EventBus.
     */
    class LoginEvents {
        var count = 0
        @Subscribe
        fun on(event: LoginEvent) { count++ }
    }

    @Test
    fun smsLoginStoresUserAndPostsEventThenGuestLogin() {
        val events = LoginEvents().also { EventBus.getDefault().register(it) }
        val phone = freshPhone()
        val login = open(LoginActivity::class.java).get()
        login.binding.phoneEt.setText(phone)
        login.binding.getCodeBtn.performClick()
        // The button turning disabled shows that the code request went out and the countdown
        // started.
        waitFor("the countdown") { !login.binding.getCodeBtn.isEnabled }
        // Codes are looked up on the server by a purpose prefix and the phone number.
        login.binding.codeEt.setText(server.smsCode("login:", phone))
        // The agreement must be ticked, or the login button opens ProtocolDialog instead of
        // logging in.
        login.binding.checkbox.isChecked = true
        login.binding.loginBtn.performClick()
        waitFor("login") { login.isFinishing }

        assertEquals(phone, UserManager.getInstance().currentUser.user!!.mobile)
        // The token in MMKV must match the one in memory, and exactly one LoginEvent must have
        // been posted.
        assertEquals(UserManager.getInstance().currentUser.token, MMKVUtil.instance.getLoginResult()!!.token)
        assertEquals(1, events.count)
        // Advancing the main looper by 60 seconds lets the countdown finish, which enables the
        // button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(login.binding.getCodeBtn.isEnabled)
        UserManager.getInstance().logout()
        // Logging out must also clear the stored login result.
        assertNull(MMKVUtil.instance.getLoginResult())

        val guest = open(LoginActivity::class.java).get()
        guest.binding.checkbox.isChecked = true
        // Guest login needs only the ticked agreement, not a phone number or a code.
        guest.binding.guestLogin.performClick()
        waitFor("guest login") { guest.isFinishing }
        assertTrue(UserManager.getInstance().isLogin)
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun loginRefusesInvalidPhoneUntickedAgreementAndWrongCode() {
        val login = open(LoginActivity::class.java).get()
        // Ten digits are refused locally: the toast appears and the server never issues a code.
        login.binding.phoneEt.setText("1234567890")
        login.binding.getCodeBtn.performClick()
        login.binding.checkbox.isChecked = true
        login.binding.loginBtn.performClick()
        assertEquals(app.getString(R.string.please_enter_the_correct_phone_number), ShadowToast.getTextOfLatestToast())
        assertNull(server.smsCode("login:", "1234567890"))

        val phone = freshPhone()
        login.binding.phoneEt.setText(phone)
        login.binding.getCodeBtn.performClick()
        waitFor("the code") { server.smsCode("login:", phone) != null }
        // "000000" is used unless it happens to be the real code, in which case "111111" is used,
        // so the code is always wrong.
        login.binding.codeEt.setText("000000".takeIf { it != server.smsCode("login:", phone) } ?: "111111")
        login.binding.checkbox.isChecked = false
        login.binding.loginBtn.performClick()
        // With the agreement unticked, the login button shows ProtocolDialog and does not log in.
        assertTrue(dialog() is ProtocolDialog)
        assertFalse(UserManager.getInstance().isLogin)

        // Agreeing in the dialog ticks the checkbox and carries on with the login, which the
        // server refuses because of the wrong code.
        dialog().view<View>(R.id.agreeBtn).performClick()
        assertTrue(login.binding.checkbox.isChecked)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(UserManager.getInstance().isLogin)
        assertFalse(login.isFinishing)
    }

    @Test
    fun bindPhoneShowsTheNumberInSettings() {
        guest()
        val setting = open(SettingActivity::class.java)
        // A guest has no mobile number, so the bind entry is visible.
        assertEquals(View.VISIBLE, setting.get().binding.bindPhone.visibility)
        setting.get().binding.bindPhone.performClick()
        // The intent started by the settings page is reused, so BindPhoneActivity gets the same
        // extras.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, next.component!!.className)

        val phone = freshPhone()
        val bind = open(BindPhoneActivity::class.java, next).get()
        bind.findViewById<EditText>(R.id.phoneEt).setText(phone)
        bind.findViewById<View>(R.id.getCodeBtn).performClick()
        waitFor("the code") { server.smsCode("bind:", phone) != null }
        bind.findViewById<EditText>(R.id.codeEt).setText(server.smsCode("bind:", phone))
        bind.findViewById<View>(R.id.loginBtn).performClick()
        waitFor("binding") { bind.isFinishing }

        // The server and the cached user must both hold the new number.
        assertEquals(phone, serverUser().mobile)
        assertEquals(phone, UserManager.getInstance().currentUser.user!!.mobile)
        // Pausing and resuming makes the page read the user again, which hides the bind entry.
        setting.pause().resume()
        assertEquals(View.GONE, setting.get().binding.bindPhone.visibility)
    }

    @Test
    fun settingsUpdateProfileCopyIdLogoutAndDeleteAccount() {
        val user = guest()
        val controller = open(SettingActivity::class.java)
        val setting = controller.get()
        val b = setting.binding

        // avatar: the picker's result is uploaded and becomes the user's img
        b.avatar.performClick()
        // Captures the picker request so that a result can be handed back.
        val pick = shadowOf(setting).nextStartedActivityForResult
        val image = File(app.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Returning a file Uri sends the page down the upload path, which reads those four bytes.
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor("the avatar") { serverUser().img != null }
        // The cached user gets the server's image address only after the server has one.
        waitFor("the cached avatar") { UserManager.getInstance().currentUser.user!!.img == serverUser().img }

        // nickname, gender, height, weight
        b.nickname.performClick()
        // The nickname dialog has one text field, which the test fills before confirming.
        dialog().window!!.decorView.all().filterIsInstance<EditText>().first().setText("新昵称")
        dialog().clickText(app.getString(R.string.sure))
        waitFor("the nickname") { b.nicknameTv.text.toString() == "新昵称" }
        // the cached user (the same object as user) takes the new sex, so it is fixed here
        val newSex = if (user.sex == 1) 2 else 1
        b.gender.performClick()
        dialog().view<View>(if (newSex == 2) R.id.womanRB else R.id.manRB).performClick()
        dialog().view<View>(R.id.okBtn).performClick()
        waitFor("the gender") { serverUser().sex == newSex }
        b.height.performClick()
        // Idling lets the picker dialog finish setting up before okBtn is pressed.
        idle()
        dialog().view<View>(R.id.okBtn).performClick()
        // Pressing OK without touching the picker still saves a height, and the label ends in Cm.
        waitFor("the height") { b.heightTv.text.endsWith("Cm") && serverUser().height > 0 }
        b.weight.performClick()
        idle()
        dialog().view<View>(R.id.okBtn).performClick()
        // The weight string is parsed as a number; a null weight counts as 0 and keeps the wait
        // going.
        waitFor("the weight") { b.weightTv.text.endsWith("Kg") && serverUser().weight?.toFloat() ?: 0f > 0f }
        assertEquals("新昵称", serverUser().name)
        assertEquals(serverUser().height, UserManager.getInstance().currentUser.user!!.height)

        // copy the id
        b.idLayout.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text is the user id in decimal form.
        assertEquals(user.id.toString(), clip.getItemAt(0).text)

        // logout
        b.logout.performClick()
        // Logout is confirmed in a dialog, and the page then closes with a toast.
        dialog().view<View>(R.id.okBtn).performClick()
        waitFor("logout") { setting.isFinishing }
        assertEquals(app.getString(R.string.you_are_logged_out), ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.getInstance().isLogin)

        // delete the account
        guest()
        val second = open(SettingActivity::class.java).get()
        // The token is read before deletion so the test can check that there was a session to end.
        val token = UserManager.getInstance().currentUser.token
        second.binding.killAccount.performClick()
        dialog().view<View>(R.id.okBtn).performClick()
        waitFor("cancel-user") { second.isFinishing }
        assertFalse(UserManager.getInstance().isLogin)
        assertNotNull(token)
        // Once the account is cancelled, the server answers getUserInfo with code 2.
        assertEquals(2, runBlocking { RetrofitUtil.apiService.getUserInfo().code })
    }

    @Test
    fun settingsRefusesAnEmptyNickname() {
        val user = guest()
        val setting = open(SettingActivity::class.java).get()
        setting.binding.nickname.performClick()
        val edit = dialog()
        // A nickname of only spaces counts as empty.
        edit.window!!.decorView.all().filterIsInstance<EditText>().first().setText("   ")
        edit.clickText(app.getString(R.string.sure))
        // The sleep gives any request a real-time chance to start, and idle runs what it posted;
        // the dialog must stay open and the server name must stay the same.
        Thread.sleep(300)
        idle()
        assertTrue(edit.isShowing)
        assertEquals(user.name, serverUser().name)
    }

    @Test
    fun bodyDataIsSavedWhenLoggedInOrPassedOnToTheQuestionnaire() {
        guest()
        val loggedIn = open(SetUserInfoActivity::class.java).get()
        loggedIn.binding.rbGirl.performClick()
        // Continue is pressed twice, with idling in between, to move through the page's two steps.
        loggedIn.binding.continueBtn.performClick()
        idle()
        loggedIn.binding.continueBtn.performClick()
        waitFor("update-user") { loggedIn.isFinishing }
        val saved = serverUser()
        // No picker is touched, so these are the values the page leaves. weight drops its decimals
        // (e.g. "57.0" becomes "57") and birthday drops everything after the date.
        assertEquals(listOf(2, 158, "57", loggedIn.binding.birthdayView.getTime()),
            listOf(saved.sex, saved.height, saved.weight?.substringBefore("."), saved.birthday?.substringBefore(" ")))
        // After saving, the page moves on to the questionnaire.
        assertEquals(QAActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        UserManager.getInstance().logout()
        val loggedOut = open(SetUserInfoActivity::class.java).get()
        // Logged out, nothing is written to the server; the same values travel to QAActivity as
        // string extras.
        loggedOut.binding.continueBtn.performClick()
        idle()
        loggedOut.binding.continueBtn.performClick()
        val qa = shadowOf(app).nextStartedActivity
        assertEquals(QAActivity::class.java.name, qa.component!!.className)
        assertEquals(listOf("1", "170", "66"), listOf("sex", "height", "weight").map { qa.getStringExtra(it) })
        assertEquals(loggedOut.binding.birthdayView.getTime(), qa.getStringExtra("birthday"))
    }
}
