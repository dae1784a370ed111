/*
 * Exercises screens reached only from other screens, each built with the intent or host activity
 * its caller would supply, against HealthServer with a new guest per test. Server state is first
 * set through the Api (answers, train logs, payments); reloadUser copies the server's user into
 * UserManager, and the screen is then opened with open, host or follow. follow checks and consumes
 * the next queued start and launches it, so navigation is tested one hop at a time. Timed screens
 * run on the main looper, advanced with idleFor, so each second of a training session is stepped
 * explicitly.
 */
package com.example.health

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.health.common.Global
import com.example.health.common.RetrofitUtil
import com.example.health.common.StringUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.BasisTrain
import com.example.health.data.entity.HighTrainData
import com.example.health.data.entity.Level
import com.example.health.data.entity.QuestionOption
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.server.HealthServer
import com.example.health.ui.activity.BasisTrainActivity
import com.example.health.ui.activity.BasisTrainCompleteActivity
import com.example.health.ui.activity.BasisTrainListActivity
import com.example.health.ui.activity.CourseGroupActivity
import com.example.health.ui.activity.HighLevelTrainDetailActivity
import com.example.health.ui.activity.HighTrainActivity
import com.example.health.ui.activity.LearnActivity
import com.example.health.ui.activity.LearnDetailActivity
import com.example.health.ui.activity.MyLevelActivity
import com.example.health.ui.activity.PayWebActivity
import com.example.health.ui.activity.QAResultActivity
import com.example.health.ui.fragment.CourseGroupFragment
import com.example.health.ui.fragment.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** The flows that only their own screens start, each opened the way its screen is started. */
@RunWith(RobolectricTestRunner::class)
class OwnScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api get() = RetrofitUtil.apiService

    /**
     * Each test starts with the server running and no user; tests that need one call guest().
     */
    @Before
    fun startServer() {
        HealthServer.start()
        UserManager.getInstance().logout()
    }

    /**
     * Returns the user of a new guest login whose name begins with own-, failing on a null user.
     */
    private fun guest() = loginNewGuest("own-").user!!

    /** Reloads the server's user into UserManager (after a change made through the Api). */
    private fun reloadUser() = runBlocking {
        // Keeps the current login object and swaps only its user, so the rest of the login is
        // kept; fails if no one is logged in.
        val result = UserManager.getInstance().currentUser!!
        result.user = api.getUserInfo().data
        UserManager.getInstance().updateUser(result)
    }

    /**
     * Posts count identical train logs; three fill today's three checkboxes on the home screen,
     * five unlock a second level.
     */
    private fun levelLogs(count: Int) = runBlocking { repeat(count) { api.postTrainLog(1, 60) } }

    /**
     * setup runs create, start, resume and visible, so the screen has begun loading its data when
     * it is returned.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Fails unless the next queued start targets cls, then launches that exact intent, extras
     * included.
     */
    private fun <T : Activity> follow(cls: Class<T>): T {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return open(cls, next)
    }

    /**
     * Unlike OnboardingTest's nextStarted, this reads the queue once without waiting and may
     * return null.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Adds the fragment to a bare AppCompatActivity's content view with commitNow, so its view
     * exists on return; idle then runs what its creation posted.
     */
    private fun <T : Fragment> host(fragment: T): T {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * The most recently created dialog, which must still be showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun okDialog() = dialog().findViewById<Button>(R.id.okBtn).performClick()

    /**
     * Lays the list out first: without a layout there is no view holder at position and the !!
     * fails.
     */
    private fun RecyclerView.clickItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun homeShowsLevelAndTodayAndGatesTraining() {
        guest()
        // Options 1, 4 and 7 make the user matched; with three logs all three checkboxes fill,
        // which is what waitFor waits on.
        runBlocking { api.questionPoint(mapOf("option_ids" to "1,4,7")) }
        levelLogs(3)
        reloadUser()
        val home = host(HomeFragment())
        val b = home.binding
        waitFor("home data") { b.cb3.isChecked }
        assertTrue(b.cb1.isChecked && b.cb2.isChecked)
        assertEquals(R.drawable.home_level_1, shadowOf(b.levelIcon.drawable).createdFromResId)
        assertEquals(3, b.homeList.adapter!!.itemCount)

        // a non-member's advanced training goes to the pay page
        b.homeList.clickItem(1)
        assertEquals(PayWebActivity::class.java.name, nextStarted()!!.component!!.className)
        // three done today: confirm, then the plan list at the home level
        b.startBtn.performClick()
        idle()
        okDialog()
        idle()
        val list = nextStarted()!!
        assertEquals(BasisTrainListActivity::class.java.name, list.component!!.className)
        assertEquals(1, list.getIntExtra("level", 0))
        b.understandBtn.performClick()
        assertEquals(LearnActivity::class.java.name, nextStarted()!!.component!!.className)
        b.levelIcon.performClick()
        // The level icon passes a Level whose level is the home level, 1; the match button opens
        // the result screen in query mode.
        assertEquals(1, nextStarted()!!.getParcelableExtra<Level>("level")!!.level)
        b.startMatchBtn.performClick()
        assertTrue(nextStarted()!!.getBooleanExtra("isQuery", false))

        // a member's goes to the training detail
        val order = runBlocking { api.pay(BuildConfig.VERSION_NAME, BuildConfig.channelInt, 2, "2").data.payRes as String }
        HealthServer.running().markPaid(order.substringAfter("out_trade_no=").substringBefore("&"))
        reloadUser()
        b.homeList.clickItem(1)
        val detail = nextStarted()!!
        assertEquals(HighLevelTrainDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getParcelableExtra<HighTrainData>("train")!!.id)
    }

    @Test
    fun freeLimitPlanAndSessionLog() {
        guest()
        // The free limit comes from the server config, so the test follows whatever
        // totalFreeNumber the server gives.
        Global.appConfig = runBlocking { api.getAppConfig(BuildConfig.VERSION_CODE).data }
        val limit = Global.appConfig!!.totalFreeNumber

        // A bare activity to call toThis from; its starts land in the same application queue.
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // at the limit: the pay page
        UserManager.getInstance().currentUser!!.user!!.useFreeNumber = limit
        BasisTrainListActivity.toThis(from, 1)
        assertEquals(PayWebActivity::class.java.name, nextStarted()!!.component!!.className)

        // under it: the plan list, which uses one free time
        UserManager.getInstance().currentUser!!.user!!.useFreeNumber = limit - 1
        // One below the limit the list opens and spends a free use, bringing the local count to
        // the limit and the server's count to 1 for this new guest.
        BasisTrainListActivity.toThis(from, 1)
        val listScreen = follow(BasisTrainListActivity::class.java)
        waitFor("a used free time") { UserManager.getInstance().currentUser!!.user!!.useFreeNumber == limit }
        assertEquals(2, listScreen.binding.trainList.adapter!!.itemCount)
        assertEquals(1, runBlocking { api.getUserInfo().data.useFreeNumber })
        listScreen.binding.startBtn.performClick()

        // the session: its sound switch
        val session = follow(BasisTrainActivity::class.java)
        val s = session.binding
        s.soundSwitch.isChecked = false
        // The switch stores its state at once: the sound flag reads false with no further step.
        assertFalse(MMKVUtil.instance.getSoundOpen())
        // the timed session is run by sessionRunsCyclesRestPauseSwitchesToTheEnd; here the
        // finished session's screen gets the plan the session was started with
        val complete = Intent(app, BasisTrainCompleteActivity::class.java)
            .putExtra("basisTrain", session.intent.getParcelableExtra<BasisTrain>("basisTrain"))

        // the log: count and progress, then "again" (the list used the last free time: the pay page)
        val done = open(BasisTrainCompleteActivity::class.java, complete)
        // The finished screen posts a log; progress 1 and the count text for 1 show this single
        // session was recorded.
        waitFor("the log") { done.binding.progressBar.progress == 1 }
        assertEquals(done.getString(R.string.completed_s_times, "1"), done.binding.countTv.text.toString())
        done.binding.rating1.performClick()
        done.binding.againBtn.performClick()
        assertEquals(PayWebActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun sessionRunsCyclesRestPauseSwitchesToTheEnd() {
        guest()
        // Level 1's plan has two parts, which waitFor checks before the start button is pressed.
        val list = open(BasisTrainListActivity::class.java, Intent(app, BasisTrainListActivity::class.java).putExtra("level", 1))
        waitFor("the plan") { list.binding.trainList.adapter?.itemCount == 2 }
        list.binding.startBtn.performClick()
        val session = follow(BasisTrainActivity::class.java)
        val s = session.binding
        // Both switches are on so speech and vibration can be checked, then turned off
        // mid-session.
        s.soundSwitch.isChecked = true
        s.vibrateSwitch.isChecked = true
        // what the window manager does when the screen shows: the Lottie countdown (4 s) only plays then
        ReflectionHelpers.callInstanceMethod<Any>(session.window.decorView.parent, "dispatchAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        val clock = shadowOf(Looper.getMainLooper())
        // frames come with the test clock (one per idleFor), not all at once
        ShadowChoreographer.setPaused(true)
        // Steps in 100 ms ticks, ten per second, so a frame can come with each tick; after(5) is
        // 50 ticks.
        fun after(seconds: Long) = repeat(seconds.toInt() * 10) { clock.idleFor(Duration.ofMillis(100)) }
        // The last TextToSpeech created, which the session speaks its cues through.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        after(5)
        // Five seconds covers the four-second countdown, after which the Lottie view is gone.
        assertEquals(View.GONE, s.lottieView.visibility)

        // plan 1 first: 10 × (5 s tighten, 5 s relax), spoken, vibrating while tightening
        assertEquals("收紧", tts.lastSpokenText)
        assertTrue(vibrator.isVibrating)
        s.vibrateSwitch.isChecked = false
        // Turning vibration off stops a vibration already running and clears the stored flag
        // together.
        assertFalse(vibrator.isVibrating || MMKVUtil.instance.getVibrateOpen())
        after(5)
        assertEquals("放松", tts.lastSpokenText)
        after(5)
        assertEquals("收紧", tts.lastSpokenText)
        assertFalse(vibrator.isVibrating)
        s.soundSwitch.isChecked = false
        val spoken = tts.spokenTextList.size
        after(5)
        // With sound off, a whole five-second phase adds nothing to the spoken list.
        assertEquals(spoken, tts.spokenTextList.size)
        s.soundSwitch.isChecked = true

        // paused past the plan's end (100 s), nothing moves; resumed, it runs on to the rest
        s.pauseBtn.performClick()
        assertEquals(session.getString(R.string.t_continue), s.pauseBtn.text.toString())
        // While paused, 100 s of clock moves neither speech nor the session on to its rest.
        after(100)
        assertEquals(spoken, tts.spokenTextList.size)
        assertEquals(View.GONE, s.haltView.visibility)
        s.pauseBtn.performClick()
        // 86 s after resuming is enough to pass the end of plan 1's 100 s from where the pause
        // left it, so the rest view shows.
        after(86)
        assertEquals(View.VISIBLE, s.haltView.visibility)
        assertEquals(session.getString(R.string.rest_awhile), s.title.text.toString())

        // the rest (plan 2's 30 s) grows by 20 s a tap until 120 s is reached
        assertEquals(30_000, s.haltView.totalTime)
        // The loop stops at the first total of at least 120 000 ms; one more tap must leave it
        // unchanged and show the warning toast.
        while (s.haltView.totalTime < 120_000) s.addTimeBtn.performClick()
        val rest = s.haltView.totalTime
        s.addTimeBtn.performClick()
        assertEquals(rest, s.haltView.totalTime)
        assertEquals("休息时间过长会影响锻炼效果", ShadowToast.getTextOfLatestToast())
        after(31)
        assertEquals(View.VISIBLE, s.haltView.visibility)
        // 31 s in, the rest is still showing because it was lengthened; rest / 1000 - 30 covers
        // the remainder, e.g. a 130 000 ms rest gives 100 more seconds, 131 in all.
        after(rest / 1000L - 30)

        // plan 2: 3 s lead-in, 10 × (1 s, 1 s); its end opens the finished screen with the plan
        assertEquals(View.VISIBLE, s.trainView.visibility)
        assertEquals(session.getString(R.string.s_tighten_s_relax, "1", "1"), s.title.text.toString())
        // 3 s lead-in plus 10 × (1 s + 1 s) is 23 s; the 24th second lets the end start the
        // finished screen.
        after(24)
        val complete = nextStarted()!!
        assertEquals(BasisTrainCompleteActivity::class.java.name, complete.component!!.className)
        // The finished screen gets the whole two-part plan, as freeLimitPlanAndSessionLog passes
        // it to BasisTrainCompleteActivity.
        assertEquals(2, complete.getParcelableExtra<BasisTrain>("basisTrain")!!.list.size)
        assertTrue(session.isFinishing)
    }

    @Test
    fun myLevelSwitchesToAnUnlockedLevel() {
        guest()
        levelLogs(5)
        // The screen gets the server's current now_level, as its caller would pass it.
        val level = runBlocking { api.getHomeData().data.now_level }
        val screen = open(MyLevelActivity::class.java, Intent(app, MyLevelActivity::class.java).putExtra("level", level))
        val grid = waitFor("levels") { screen.binding.lvList.adapter?.takeIf { it.itemCount == 2 } }
        assertNotNull(grid)
        screen.binding.lvList.clickItem(1)
        // Tapping the second level asks for confirmation; ok switches, and both the local user and
        // the server then hold now_level_id 2.
        okDialog()
        waitFor("the switch") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.switch_successfully) }
        assertEquals(2, UserManager.getInstance().currentUser!!.user!!.now_level_id)
        assertEquals(2, runBlocking { api.getUserInfo().data.now_level_id })
    }

    @Test
    fun learnMenuOpensItsTopic() {
        open(LearnActivity::class.java).binding.item3.performClick()
        val detail = follow(LearnDetailActivity::class.java)
        assertEquals("我可以做凯格尔运动吗？", detail.binding.titleTv.text.toString())
    }

    @Test
    fun qaResultScoresAnswersThenShowsTheLastResult() {
        guest()
        runBlocking { api.updateUserInfo(mapOf("birthday" to "1990-01-01", "height" to "170", "weight" to "60")) }
        reloadUser()
        // Builds an option from its id, the other constructor arguments fixed; ids 1, 4 and 7 are
        // the answers homeShowsLevelAndTodayAndGatesTraining posts.
        fun option(id: Int) = QuestionOption(null, id, "0", null, null, null, null, "1", null)
        val answers = arrayListOf(option(1), option(4), option(7))
        val first = open(QAResultActivity::class.java,
            Intent(app, QAResultActivity::class.java).putParcelableArrayListExtra("optionList", answers))
        waitFor("the score") { first.binding.score.text == "80" }
        // Gives work posted after the score 50 ms of clock before the weight and advice views are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals("体重正常", first.binding.desc2Tv.text.toString())
        assertEquals(R.id.bmiView2, first.binding.bmiGroup.checkedRadioButtonId)
        assertEquals("1.每天坚持训练10分钟\n\n2.训练时保持自然呼吸\n\n3.避免长时间憋尿\n\n", first.binding.desc3Tv.text.toString())
        // Scoring marks the local user as matched.
        assertEquals(1, UserManager.getInstance().currentUser!!.user!!.is_match)

        // isQuery opens the stored result with no answers passed; its score matches the one just
        // posted.
        val again = open(QAResultActivity::class.java, Intent(app, QAResultActivity::class.java).putExtra("isQuery", true))
        waitFor("the last result") { again.binding.score.text == "80" }
        assertTrue(again.binding.desc1Tv.text.isNotEmpty())

        // a login whose profile has not come yet opens the result too
        UserManager.getInstance().currentUser!!.user = null
        val noProfile = open(QAResultActivity::class.java, Intent(app, QAResultActivity::class.java).putExtra("isQuery", true))
        waitFor("the result without a profile") { noProfile.binding.score.text == "80" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun highLevelDetailStepsExpandAndStart() {
        guest()
        val long = "适合第一次练习的人。".repeat(40)
        val train = HighTrainData(lessonId = 1, lessonName = "入门凯格尔", describe_detail = long, exercise_count_time = 300)
        val screen = open(HighLevelTrainDetailActivity::class.java,
            Intent(app, HighLevelTrainDetailActivity::class.java).putExtra("train", train))
        waitFor("steps") { screen.binding.listView.adapter?.takeIf { it.itemCount == 2 } }

        val desc = screen.binding.descTv
        // Width 1000 with unspecified height lets the text lay out fully before its truncation is
        // read.
        desc.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        desc.layout(0, 0, 1000, desc.measuredHeight)
        idle()
        assertTrue(desc.text.toString(), desc.text.endsWith("展开"))
        val text = desc.text as Spanned
        // The last clickable span is the expand link; clicking it restores the full text.
        text.getSpans(0, text.length, ClickableSpan::class.java).last().onClick(desc)
        assertEquals(long, desc.text.toString())

        screen.binding.startBtn.performClick()
        val start = nextStarted()!!
        assertEquals(HighTrainActivity::class.java.name, start.component!!.className)
        // The two steps shown in the list go to HighTrainActivity as stepList.
        assertEquals(2, start.getParcelableArrayListExtra<android.os.Parcelable>("stepList")!!.size)
    }

    @Test
    fun courseGroupsThenAGroupsDetail() {
        val fragment = host(CourseGroupFragment())
        waitFor("groups") { fragment.binding.list.adapter?.takeIf { it.itemCount == 2 } }
        fragment.binding.list.clickItem(1)
        val detail = follow(CourseGroupActivity::class.java)
        // Position 1 carries group id 2, passed as a string extra.
        assertEquals("2", detail.intent.getStringExtra("groupId"))
        waitFor("the group") { detail.binding.titleTv.text == "强化提升计划" }
        // Uses the same StringUtil.numberFormatW as the screen, so the expected text follows any
        // change to that format.
        assertEquals(StringUtil.numberFormatW(9700), detail.binding.countTv.text.toString())
        assertEquals(2, detail.binding.courseList.adapter!!.itemCount)
        // the detail's HTML reaches the page whole, its # too
        assertTrue(shadowOf(detail.binding.webView).lastLoadDataWithBaseURL.data.contains("<p style=\"color:#d81b60\">隔天训练，注意休息。</p>"))

        // the list's view goes (the fragment stays): its observer goes with it
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        // hasObservers is false only if the observer was bound to the view's lifecycle rather than
        // the fragment's.
        assertFalse(fragment.model.groupListData.hasObservers())
    }
}
