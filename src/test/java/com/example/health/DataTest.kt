/*
 * Drives the data tab, the training history list, the pelvic floor hold test and its month history
 * in Robolectric, against a HealthServer started before every test. Each test begins logged out,
 * then seeds records through RetrofitUtil.apiService and reads the screens through their bindings.
 * The helpers open activities, read the activity a screen started, pull a chart's first series,
 * lay out RecyclerView rows and synthesize swipes and press-and-hold gestures. Loads arrive
 * asynchronously, so each assertion on loaded text comes after a waitFor on that data.
 */
package com.example.health

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.TrainHistoryItemData
import com.example.health.data.event.TabChangeEvent
import com.example.health.server.HealthServer
import com.example.health.ui.activity.CourseDetailActivity
import com.example.health.ui.activity.MainActivity
import com.example.health.ui.activity.PelvicFloorMusclesHistoryActivity
import com.example.health.ui.activity.PelvicFloorMusclesTestActivity
import com.example.health.ui.activity.TrainHistoryActivity
import com.example.health.ui.adapter.DataCourseListAdapter
import com.example.health.ui.adapter.TrainHistoryListAdapter
import com.example.health.ui.fragment.DataFragment
import com.example.health.ui.view.MyBirthdayWheelView
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AADataElement
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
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
import java.time.Duration
import java.time.LocalDate

/** The data tab, the training history, the pelvic floor muscle test and its month history, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    /**
     * The application context, used to build explicit intents for the activities under test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads RetrofitUtil.apiService at that moment, not once when the test
     * instance is built.
     */
    private val api get() = RetrofitUtil.apiService
    /**
     * Fixed once per test instance. Chart indices, month strings and the history header date are
     * all derived from it.
     */
    private val today = LocalDate.now()

    @Before
    fun startServer() {
        // The server is started before the logout, so every test, including the guest-data one,
        // starts without a user.
        HealthServer.start()
        UserManager.getInstance().logout()
    }

    /** A fresh guest user, logged in. */
    private fun login() = loginNewGuest("data-")

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * its first loads have been sent when it is returned.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()

    /**
     * Each call consumes one started intent from this activity's shadow, so calls must follow
     * clicks one for one. The !! fails the test if the click started nothing.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity.component!!.className

    /**
     * Only the first series is read. Week, month and test charts all carry their values there.
     */
    private fun AAChartView.series(): Array<Any> = (options.series[0] as AASeriesElement).data

    /**
     * Opens the main screen and switches to tab index 2 through the event bus, the same path the
     * app's own buttons use.
     */
    private fun dataTab(): DataFragment {
        val main = open(MainActivity::class.java)
        EventBus.getDefault().post(TabChangeEvent(2))
        // Filtering on isResumed means the fragment returned is the page actually shown, not just
        // one the pager has created.
        return waitFor("the data tab") {
            main.supportFragmentManager.fragments.filterIsInstance<DataFragment>().firstOrNull { it.isResumed }
        }
    }

    /**
     * Calls CalendarView's non-public hasScheme through reflection on the selected day, which is
     * true when that day carries a mark. If the library renames it, this throws
     * NoSuchMethodException.
     */
    private fun CalendarView.marked(): Boolean = CalendarView::class.java
        .getDeclaredMethod("hasScheme", com.haibin.calendarview.Calendar::class.java)
        .apply { isAccessible = true }.invoke(this, selectedCalendar) as Boolean

    /**
     * Synthesizes a horizontal drag from the view's centre: down, two moves and up over 30 ms. A
     * positive dx drags right and a negative dx drags left.
     */
    private fun View.swipe(dx: Float) {
        val t = SystemClock.uptimeMillis()
        val y = height / 2f
        val x = width / 2f
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y, 0))
    }

    private fun RecyclerView.row(position: Int): View {
        // Width is exactly 1080 and height at most 4000, so rows past that height get no view
        // holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        // The !! fails the test when the position was not laid out or bound.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun dataTabShowsTheUsersTrainingsAndLeadsOn() {
        login()
        runBlocking {
            // 130 s here plus the 200 s log below gives 330 s, all today and all for course 1.
            api.postHighTrainLog(1, 130)
            api.postTrainLog(1, 200)
            // Three self-chosen courses, so two deletes later leave exactly one.
            listOf("1", "2", "3").forEach { api.addSelfCourse(it) }
            api.addPenDi(7)
        }
        val data = dataTab()
        val b = data.binding
        // Both logs fall on today, so the day count reaches 1 once the page data has arrived.
        waitFor("the totals") { b.totalDaysTv.text == "1" }
        // 330 s is 5.5 minutes, and the total is shown as 5, not 6.
        assertEquals("5", b.totalDurationTv.text.toString()) // 330 s
        // Both logs name course 1, so the course total is 1.
        assertEquals("1", b.totalCourseTv.text.toString())
        // week chart: Monday first, today's 330 s as 5.5 minutes
        assertEquals(7, b.lineChartView.series().size)
        // dayOfWeek.value runs from 1 for Monday, so Monday is index 0. For example, on a
        // Wednesday (3) the point sits at index 2.
        assertEquals(5.5f, b.lineChartView.series()[today.dayOfWeek.value - 1])
        // Tab 1 switches the chart to the month, one point per day. On the 15th, for example,
        // today's 5.5 is at index 14.
        b.weekMonthTab.getTabAt(1)!!.select()
        assertEquals(today.lengthOfMonth(), b.lineChartView.series().size)
        assertEquals(5.5f, b.lineChartView.series()[today.dayOfMonth - 1])
        // the last 7 days' best pelvic floor test, today last
        assertEquals(7f, (b.chartView.series().last() as AADataElement).y)
        // today is marked; another month reloads that month's (empty) log
        waitFor("today's mark") { b.calendarView.marked() }
        // A rightward drag pages back a month, where there are no logs, so the selected day loses
        // its mark. The leftward drag below comes back.
        b.calendarView.swipe(b.calendarView.width * 0.8f)
        waitFor("the previous month") { !b.calendarView.marked() }
        b.calendarView.swipe(-b.calendarView.width * 0.8f)
        waitFor("this month again") { b.calendarView.marked() }
        // the leaderboard
        assertTrue(b.championNicknameTv.text.isNotEmpty())
        assertTrue(b.rankList.adapter!!.itemCount > 0)
        // my courses: tap opens the detail, delete removes it here and on the server
        val main = data.requireActivity()
        b.courseList.row(0).performClick()
        assertEquals(CourseDetailActivity::class.java.name, started(main))
        // two deletes before either answer: each removes its own row
        b.courseList.row(0).findViewById<View>(R.id.delBtn).performClick()
        b.courseList.row(1).findViewById<View>(R.id.delBtn).performClick()
        // Three courses minus two deletes leaves one row.
        waitFor("the deletes") { b.courseList.adapter!!.itemCount == 1 }
        val left = (b.courseList.adapter as DataCourseListAdapter).getItem(0).id
        // The server's lesson list must hold only the row the screen kept, so each delete reached
        // the server with its own id.
        assertEquals(listOf(left), runBlocking { api.getDataPageData().data.lessonList!!.map { it.id } })
        // the buttons
        b.showMoreTrainLogBtn.performClick()
        assertEquals(TrainHistoryActivity::class.java.name, started(main))
        b.testBtn.performClick()
        assertEquals(PelvicFloorMusclesTestActivity::class.java.name, started(main))
        b.day5Layout.performClick()
        assertEquals(PelvicFloorMusclesHistoryActivity::class.java.name, started(main))
        b.addCourseBtn.performClick()
        // The button's tab switch is delivered on the main looper, so idle() runs it before the
        // pager is read.
        idle()
        // Item 1 of the main pager is the lesson tab.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPage).currentItem)
    }

    @Test
    fun dataTabLoggedOutShowsGuestData() {
        val b = dataTab().binding
        // Non-null chart options show that the guest data has been applied.
        waitFor("the guest data") { b.lineChartView.options != null }
        assertEquals("0", b.totalDurationTv.text.toString())
        assertEquals("0", b.totalDaysTv.text.toString())
        assertEquals(7, b.lineChartView.series().size)
        // A guest has no logs, so today carries no mark.
        assertFalse(b.calendarView.marked())
    }

    @Test
    fun trainHistoryPagesDateRowsAndLogRows() {
        login()
        runBlocking {
            // Twelve logs in all, every one today. With the newest first, the 130 s high-train log
            // is the first row after the date header.
            repeat(11) { api.postTrainLog(1, 60) }
            api.postHighTrainLog(1, 130) // newest first: the lesson heads page 1
        }
        val history = open(TrainHistoryActivity::class.java)
        val adapter = history.binding.listView.adapter as TrainHistoryListAdapter
        // Eleven items is one date header plus ten logs.
        waitFor("the first page") { adapter.itemCount == 11 }
        val header: TrainHistoryItemData = adapter.getItem(0)
        // Item type 0 is the date header row.
        assertEquals(0, header.itemType)
        assertEquals(today.toString(), header.date)
        val list = history.binding.listView
        // The header shows month and day, each as two digits.
        assertEquals(String.format("%02d月%02d日", today.monthValue, today.dayOfMonth),
            list.row(0).findViewById<TextView>(R.id.dateTv).text.toString())
        val lesson = list.row(1)
        assertEquals("入门凯格尔", lesson.findViewById<TextView>(R.id.nameTv).text.toString())
        // 130 s is 2 minutes and 10 s, shown as 02:10.
        assertEquals("02:10", lesson.findViewById<TextView>(R.id.durationTv).text.toString())
        assertEquals("K1 入门", list.row(2).findViewById<TextView>(R.id.nameTv).text.toString())

        // Asks for the next page. The remaining two logs come with a header of their own.
        history.binding.smartRefreshLayout.autoLoadMore()
        // 11 + 1 header + 2 logs = 14.
        waitFor("the last page") { adapter.itemCount == 14 }
        // The second page opens with its own date header at index 11, even on the same date.
        assertEquals(0, adapter.getItem(11).itemType)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // autoLoadMore() returns false when it does not start a load, and after the last page it
        // must not.
        assertFalse("no load-more after the last page", history.binding.smartRefreshLayout.autoLoadMore())
    }

    /**
     * Presses [button] for [ms] of the test clock, releases it and returns the result sheet with the
     * time it shows in ms. The 1 ms CountDownTimer runs on the main looper, and idling it moves the
     * clock on by more than [ms], so the shown time is checked against the clock's own press span.
     */
    private fun hold(button: View, ms: Long): Pair<android.app.Dialog, Long> {
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Moving the main looper's clock by ms runs the timer's ticks while the button is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        val up = SystemClock.uptimeMillis()
        // The up event keeps the original down time, so the pair forms one gesture.
        button.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Lets the up event's result sheet show before it is read.
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // The time is read as minutes:seconds.hundredths. For example, 00:02.41 splits into 0, 2
        // and 41, which gives 2410 ms.
        val (m, sec, hundredths) = sheet.findViewById<TextView>(R.id.timeTv).text.split(':', '.').map { it.toLong() }
        val shown = (m * 60 + sec) * 1000 + hundredths * 10
        // The shown time may be up to 20 ms below the clock's press span, and never above it.
        assertTrue("shown $shown ms, held ${up - down} ms", shown in (up - down - 20)..(up - down))
        return sheet to shown
    }

    @Test
    fun pelvicFloorTestTimesTheHoldAndSavesIt() {
        login()
        // The first seven characters of the ISO date are the year and month, the form the history
        // request takes.
        val month = today.toString().substring(0, 7)
        // Reads the times the server holds for this month, on page 1. A null list counts as none.
        fun saved() = runBlocking { api.getPenDiHistory(1, month).data.list.orEmpty().map { it.time } }
        val test = open(PelvicFloorMusclesTestActivity::class.java)
        idle()
        // Opening the test shows a tips dialog first. It is dismissed with its ok button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBtn).performClick() // the tips
        val start = test.findViewById<View>(R.id.startBtn)

        val (first, firstMs) = hold(start, 2400)
        // Again discards the first result without saving it.
        first.findViewById<View>(R.id.againBtn).performClick()
        // again: nothing saved, the next hold times from zero
        val (second, secondMs) = hold(start, 1000)
        // A new sheet with a shorter time shows that the second hold timed from zero, not on from
        // 2400 ms.
        assertTrue(second !== first && secondMs < firstMs)
        // viewHistoryBtn opens the history screen. The sheet stays open, since saveBtn is tapped
        // on it next.
        second.findViewById<View>(R.id.viewHistoryBtn).performClick()
        assertEquals(PelvicFloorMusclesHistoryActivity::class.java.name, started(test))
        second.findViewById<View>(R.id.saveBtn).performClick()
        waitFor("the saved test") { saved().isNotEmpty() }
        // The server keeps whole seconds. About 1000 ms shown becomes 1.
        assertEquals(listOf((secondMs / 1000).toInt()), saved())
    }

    @Test
    fun pelvicFloorHistoryShowsTheMonthAndAnotherMonth() {
        login()
        runBlocking {
            // Two tests today, 4 s and 9 s.
            api.addPenDi(4)
            api.addPenDi(9)
        }
        val history = open(PelvicFloorMusclesHistoryActivity::class.java)
        val b = history.binding
        // The list has one row per test, so it shows 2 rows.
        waitFor("this month") { b.listView.adapter?.itemCount == 2 }
        val month = today.toString().substring(0, 7)
        assertEquals(month, b.dateTv.text.toString())
        assertEquals(today.lengthOfMonth(), b.lineChartView.series().size)
        // Today's chart point is 9, the larger of the day's two tests. This chart holds Ints,
        // unlike the data tab's Floats.
        assertEquals(9, b.lineChartView.series()[today.dayOfMonth - 1])
        assertEquals("9s", b.listView.row(0).findViewById<TextView>(R.id.timeTv).text.toString())

        // Opens the date picker from the title, sets a day on the wheel and confirms, which
        // reloads the month holding that day.
        fun pick(day: LocalDate) {
            b.dateTv.performClick()
            val picker = ShadowDialog.getLatestDialog()
            // java.sql.Date.valueOf turns the LocalDate into a java.util.Date for the wheel.
            picker.findViewById<MyBirthdayWheelView>(R.id.birthdayView).setDate(java.sql.Date.valueOf(day))
            picker.findViewById<View>(R.id.okBtn).performClick()
        }
        val before = today.minusMonths(1)
        pick(before.withDayOfMonth(1))
        // The previous month has no tests, so the list empties and the chart switches to that
        // month's length.
        waitFor("the other month") { b.listView.adapter?.itemCount == 0 }
        assertEquals(before.toString().substring(0, 7), b.dateTv.text.toString())
        assertEquals(before.lengthOfMonth(), b.lineChartView.series().size)
        pick(today.withDayOfMonth(1))
        waitFor("this month again") { b.listView.adapter?.itemCount == 2 }

        b.startBtn.performClick()
        assertEquals(PelvicFloorMusclesTestActivity::class.java.name, started(history))
        // Starting a test from the history screen also finishes the history screen.
        assertTrue(history.isFinishing)
    }
}
