/*
 * Drives the home tab, the intro video dialog, the Kegel article screens and the lesson tab in
 * Robolectric, against a HealthServer started and logged out before each test. openHome stores sex
 * 2 before building MainActivity, so the women's home page loads, the one with the intro video.
 * This file's own waitFor advances the real and the fake clock together while polling. The
 * RecyclerView helpers lay out a fixed area so rows can be clicked, and nextStarted reads the
 * intent each click left on the application's shadow.
 */
package com.example.health

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.data.event.TabChangeEvent
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.server.HealthServer
import com.example.health.ui.activity.CourseDetailActivity
import com.example.health.ui.activity.LearnActivity
import com.example.health.ui.activity.LearnDetailActivity
import com.example.health.ui.activity.MainActivity
import com.example.health.ui.activity.VideoPlayActivity
import com.example.health.ui.fragment.NewCourseFragment
import com.example.health.ui.fragment.NewHomeFragment
import com.example.health.ui.view.VideoDialog
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home tab, the intro video, the Kegel articles and the lesson list. */
@RunWith(RobolectricTestRunner::class)
class HomeCourseTest {
    /**
     * A getter, so every use reads the current application from RuntimeEnvironment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        HealthServer.start()
        UserManager.getInstance().logout()
    }

    /**
     * Polls for up to 300 failed checks, about 15 s. Each round sleeps 50 ms of real time so
     * network replies can arrive, and moves the main looper on by 50 ms so posted and delayed work
     * runs.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        var tries = 0
        while (!condition()) {
            // tries++ is compared before it increments, so the 301st failing check fails the test.
            assertTrue("timed out waiting for $what", tries++ < 300)
            Thread.sleep(50)
            // the fake clock moves on too, for the pull-to-refresh's delayed start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Consumes one started intent. The non-null return type makes a missing start fail here.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    private fun RecyclerView.item(position: Int): View {
        // Lays out exactly 1080 x 2000, so only rows inside that area have view holders.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.click(position: Int) = item(position).performClick()

    /** The home tab of the main screen, once its data has arrived (women's home page: it has the intro video). */
    private fun home(): View {
        val view = openHome()
        // This title text shows once the page data for a logged-out user has been applied.
        waitFor("the home data") { view.findViewById<TextView>(R.id.topTitleTv2).text == "找回好身材" }
        return view
    }

    private fun openHome(): View {
        // Stored before the activity is built, so the home fragment loads with it.
        MMKVUtil.instance.storeSex(2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails unless exactly one NewHomeFragment exists.
        return main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single().requireView()
    }

    private fun videoDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<VideoDialog>()

    @Test
    fun homeShowsDataBySexThenThePlanOfAMatchedUser() {
        val home = home()
        // The women's home page has three hot courses.
        assertEquals(3, home.findViewById<RecyclerView>(R.id.hotCourseList).adapter!!.itemCount)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.customNormalLayout).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.videoLayout).visibility)
        // The video dialog opens by itself with the home page. Closing it here lets a later reload
        // show that it does not come back.
        videoDialogs().single().findViewById<View>(R.id.closeBtn).performClick()

        // a woman answers the plan questions (option 2 leads to lesson group 2: lessons 2 and 3)
        val id = "home-" + System.nanoTime()
        runBlocking {
            // Guest login with a fixed id, then the plan answers, then the same login again, so
            // the stored user is the one fetched after answering.
            UserManager.getInstance().loginSuccess(app, RetrofitUtil.apiService.guestLogin(id).data)
            assertEquals(200, RetrofitUtil.apiService.newQuestionPoint(mapOf("option_ids" to "2,4,7", "sex" to "2")).code)
            UserManager.getInstance().loginSuccess(app, RetrofitUtil.apiService.guestLogin(id).data)
        }
        // Asks the home fragment to load again with the new user.
        EventBus.getDefault().post(HomeGetDataEvent())
        // This title appears once the matched plan has been applied.
        waitFor("the plan") { home.findViewById<TextView>(R.id.topLoginTitleTv2).text == "强化提升计划" }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.customFinishLayoutParent).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.customNormalLayout).visibility)
        // the intro video dialog shows once only
        assertEquals(1, videoDialogs().size)

        home.findViewById<RecyclerView>(R.id.customizeCourseList).click(0)
        // The first customized lesson is lesson 2.
        assertEquals("2", nextStarted().getStringExtra("courseId"))
        home.findViewById<View>(R.id.rematchBtn).performClick()
        // Rematch starts the question screen in query mode.
        assertTrue(nextStarted().getBooleanExtra("isQuery", false))
    }

    @Test
    fun failedFirstLoadShowsTheRetryViewWhichLoadsAgain() {
        // a session the server does not know: the home request is refused and the user logged out
        val login = runBlocking { RetrofitUtil.apiService.guestLogin("stale-" + System.nanoTime()).data }
        // The login is real, but the token is replaced, so the server refuses the home request.
        UserManager.getInstance().loginSuccess(app, login.copy(token = "stale"))
        val home = openHome()
        val state = home.findViewById<View>(R.id.stateView)
        // The retry view becomes clickable once the first load has failed.
        waitFor("the retry view") { state.isClickable }
        state.performClick()
        // The refusal logs the user out, so the retry loads the logged-out page.
        waitFor("the logged-out home") { home.findViewById<TextView>(R.id.topTitleTv2).text == "找回好身材" }
        assertEquals(View.GONE, state.visibility)
    }

    @Test
    fun introVideoPlaysFullScreen() {
        home()
        videoDialogs().single().binding.videoView.posterImageView.performClick()
        val intent = nextStarted()
        assertEquals(VideoPlayActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        // start() is called here for the base URL it returns, which ends in a slash. The player's
        // source must be that base plus files/intro.mp4.
        assertEquals(HealthServer.start() + "files/intro.mp4", player.binding.jzVideo.jzDataSource.currentUrl)
    }

    @Test
    fun articlesOpenFromTheHomePagerAndFromTheLearnMenu() {
        val home = home()
        val pager = home.findViewById<ViewPager2>(R.id.learnViewpager)
        (pager.getChildAt(0) as RecyclerView).item(0).findViewById<RecyclerView>(R.id.list).click(1)
        val fromHome = Robolectric.buildActivity(LearnDetailActivity::class.java, nextStarted()).setup().get()
        assertEquals("有什么好处？", fromHome.binding.titleTv.text)

        // The learn menu opens on its own. item7 leads to the last article.
        val menu = Robolectric.buildActivity(LearnActivity::class.java).setup().get()
        menu.binding.item7.performClick()
        val last = Robolectric.buildActivity(LearnDetailActivity::class.java, nextStarted()).setup().get()
        assertEquals("免责声明", last.binding.titleTv.text)
    }

    @Test
    fun lessonListLoadsOnItsTabAndOpensALesson() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 1 is the lesson tab. idle() delivers the switch so the fragment is created.
        EventBus.getDefault().post(TabChangeEvent(1))
        idle()
        val courses = main.supportFragmentManager.fragments.filterIsInstance<NewCourseFragment>().single().binding
        // Three lessons. Row 1 opens lesson 2.
        waitFor("the lessons") { courses.list.adapter!!.itemCount == 3 }
        courses.list.click(1)
        val intent = nextStarted()
        assertEquals(CourseDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("courseId"))
    }
}
