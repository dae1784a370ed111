/*
 * Checks a lesson's detail screen, its guided workout and the log written after it, against the
 * local HealthServer with a new guest logged in before each test. Screens are built from the
 * intent the previous one started, so the extras passed between them are what get tested. The
 * workout runs with the choreographer paused and the window forced visible. Its clock is then
 * moved in 100 ms steps, so timed steps, rests and the countdown advance only when the test moves
 * time. Server state is read back through the API to confirm plan changes, the workout log and the
 * rating.
 */
package com.example.health

import android.content.Intent
import android.os.Looper
import android.view.View
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.HighTrainData
import com.example.health.data.entity.HighTrainStepData
import com.example.health.server.HealthServer
import com.example.health.ui.activity.CourseDetailActivity
import com.example.health.ui.activity.HighTrainActivity
import com.example.health.ui.activity.HighTrainCompleteActivity
import com.example.health.ui.activity.PayWebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** A lesson's detail and plan, its guided workout, and the workout's log and rating. */
@RunWith(RobolectricTestRunner::class)
class WorkoutTest {
    /**
     * A getter, so every use asks Robolectric for the application of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = RetrofitUtil.apiService

    @Before
    fun startServer() {
        HealthServer.start()
        UserManager.getInstance().logout()
        loginNewGuest("workout-")
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** A lesson's detail as a lesson tap opens it (HomeCourseTest follows the tap), once loaded. */
    private fun detail(lessonId: Int): CourseDetailActivity {
        val intent = Intent(app, CourseDetailActivity::class.java).putExtra("courseId", lessonId.toString())
        val detail = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
        // The lesson list adapter is set only once the detail has loaded, so waiting for it means
        // the rest of the binding is filled.
        waitFor("the lesson") { detail.binding.courseItemList.adapter != null }
        return detail
    }

    @Test
    fun lessonDetailAddsToThePlanAndStartsOrAsksToPay() {
        val b = detail(1).binding
        assertEquals("入门凯格尔", b.titleTv.text)
        assertEquals(2, b.courseItemList.adapter!!.itemCount)
        assertEquals(2, b.recommendList.adapter!!.itemCount)
        // Lesson 1 is free, so its mask stays hidden and the start button opens the workout.
        assertEquals(View.GONE, b.maskView.visibility)
        // the detail's HTML reaches the page whole, its # and % too
        assertTrue(shadowOf(b.webView).lastLoadDataWithBaseURL.data.contains("color:#3a7bd5\">每次收缩保持3到5秒，再完全放松，100%用力。"))

        b.addBtn.performClick()
        // The add button toggles: its label changes once the server answers, which is why the test
        // waits for the label before checking the plan list and then isJoin after removal.
        waitFor("added") { b.addBtn.text == "移出计划" }
        assertEquals(listOf(1), runBlocking { api.getDataPageData().data.lessonList!!.map { it.id } })
        b.addBtn.performClick()
        waitFor("removed") { b.addBtn.text == "加入计划" }
        assertEquals(0, runBlocking { api.getCourseDetail("1").data.courseDetail.isJoin })

        b.startBtn.performClick()
        val start = nextStarted()
        assertEquals(HighTrainActivity::class.java.name, start.component!!.className)
        // The start intent carries the lesson's two steps in order and the train record with id 1;
        // the workout screen is later built from that same intent.
        assertEquals(listOf("慢速收缩", "快速收缩"), start.getParcelableArrayListExtra<HighTrainStepData>("stepList")!!.map { it.name })
        assertEquals(1, start.getParcelableExtra<HighTrainData>("train")!!.id)

        // lesson 2 is for members only
        val vip = detail(2).binding
        // Lesson 2 shows the mask, and its start button opens the pay page instead of the workout.
        assertEquals(View.VISIBLE, vip.maskView.visibility)
        vip.startBtn.performClick()
        assertEquals(PayWebActivity::class.java.name, nextStarted().component!!.className)
    }

    /** Moves the test clock in 100 ms steps: with the choreographer paused, each step draws one frame. */
    private fun idleFor(seconds: Long) = repeat(seconds.toInt() * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** Lesson 1's workout as its detail's start button opens it, past the 4 s countdown. */
    private fun workout(): HighTrainActivity {
        detail(1).binding.startBtn.performClick()
        // Paused before the workout is built, so its animation frames are driven only by the clock
        // steps in idleFor.
        ShadowChoreographer.setPaused(true)
        val workout = Robolectric.buildActivity(HighTrainActivity::class.java, nextStarted()).setup().get()
        // Robolectric never marks a window visible to the user, and Lottie stays paused until it is.
        ReflectionHelpers.callInstanceMethod<Any>(workout.window.decorView.parent, "dispatchAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        // 5 s passes the 4 s countdown, after which its animation view is hidden and step 1 is
        // running.
        idleFor(5)
        assertEquals(View.GONE, workout.binding.countDownAnimView.visibility)
        return workout
    }

    @Test
    fun workoutRunsTimedAndCountedStepsWithRests() {
        val w = workout()
        val b = w.binding
        // The workout speaks through TextToSpeech; the last instance created is the one this
        // screen uses. The spoken text doubles as the failure message below.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("慢速收缩", b.nameTv.text)
        assertEquals("1/2", b.progressTv.text)
        assertTrue(tts.lastSpokenText, tts.lastSpokenText.contains("慢速收缩"))
        idleFor(10)
        // The remaining time is read 10 s into step 1; while paused, 60 s of clock time must leave
        // it unchanged.
        val left = b.timeTv.text.toString()
        b.pauseBtn.performClick()
        idleFor(60)
        assertEquals(left, b.timeTv.text.toString())
        b.pauseBtn.performClick()
        // 22 s more after resuming ends step 1's time, which opens the rest layout naming step 2.
        idleFor(22)
        // step 1's time is up: a 10 s rest before step 2, made 20 s longer
        assertEquals(View.VISIBLE, b.haltLayout.visibility)
        assertEquals("快速收缩", b.nextActionNameTv.text)
        b.addTimeBtn.performClick()
        // The rest is 10 s plus the 20 s added, 30 s in all. It is still showing after 20 s and
        // gone after 11 s more, 31 s in total.
        idleFor(20)
        assertEquals(View.VISIBLE, b.haltLayout.visibility)
        idleFor(11)
        // step 2 is counted: it waits for "done"
        assertEquals("快速收缩", b.nameTv.text)
        assertEquals("x10", b.timeTv.text)
        // A counted step shows its count and does not end on time; it is still on step 2 after 30
        // s.
        idleFor(30)
        assertEquals("快速收缩", b.nameTv.text)
        // The back button returns to step 1. Skip then leads to the rest before step 2, and
        // skipping the rest lands on step 2 again.
        b.lastBtn.performClick()
        assertEquals("慢速收缩", b.nameTv.text)
        b.skipBtn.performClick()
        b.skipHaltBtn.performClick()
        assertEquals("快速收缩", b.nameTv.text)
        // On the counted last step this button ends the workout, opens the complete screen and
        // finishes the workout screen.
        b.pauseBtn.performClick()
        assertEquals(HighTrainCompleteActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(w.isFinishing)
    }

    @Test
    fun finishedWorkoutIsLoggedAndRated() {
        val w = workout()
        Thread.sleep(1100) // the time trained is read off the wall clock
        // Two skip taps end the workout after about 1.1 s of wall time, so the logged time is at
        // least 1 s.
        w.binding.skipBtn.performClick()
        w.binding.skipBtn.performClick()
        val complete = Robolectric.buildActivity(HighTrainCompleteActivity::class.java, nextStarted()).setup().get()
        // trainId is set only once the log has been posted to the server, so waiting for it orders
        // the reads below after the write.
        waitFor("the log") { complete.trainId != 0 }
        val log = runBlocking { api.getTrainHistoryData(1).data.list!![0].list!![0] }
        assertEquals("入门凯格尔", log.typeName)
        assertTrue(log.time > 0)
        // totalTime is in milliseconds and the log in whole seconds, so 1100 ms is logged as 1.
        // Since this guest has trained only once, the data page's total time equals this one log.
        assertEquals(complete.totalTime / 1000, log.time.toLong())
        assertEquals(log.time, runBlocking { api.getDataPageData().data.countTime })
        // The first rating view is stored by the server as 3 for this train id. The save happens
        // in the background, so the test waits for it after the screen has finished.
        complete.binding.rating1.performClick()
        complete.binding.continueBtn.performClick()
        assertTrue(complete.isFinishing)
        waitFor("the rating") { HealthServer.running().evaluation(complete.trainId) == 3 }
    }
}
