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

/** J10: a lesson's detail and plan. (J11 and J12 have no test yet: the Lottie countdown did not end under Robolectric.) */
@RunWith(RobolectricTestRunner::class)
class WorkoutTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = RetrofitUtil.apiService

    @Before
    fun startServer() {
        HealthServer.start()
        UserManager.getInstance().logout()
        runBlocking { UserManager.getInstance().loginSuccess(app, api.guestLogin("workout-" + System.nanoTime()).data) }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        var tries = 0
        while (!condition()) {
            assertTrue("timed out waiting for $what", tries++ < 300)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** A lesson's detail as a lesson tap opens it (HomeCourseTest follows the tap), once loaded. */
    private fun detail(lessonId: Int): CourseDetailActivity {
        val intent = Intent(app, CourseDetailActivity::class.java).putExtra("courseId", lessonId.toString())
        val detail = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
        waitFor("the lesson") { detail.binding.courseItemList.adapter != null }
        return detail
    }

    @Test
    fun lessonDetailAddsToThePlanAndStartsOrAsksToPay() {
        val b = detail(1).binding
        assertEquals("入门凯格尔", b.titleTv.text)
        assertEquals(2, b.courseItemList.adapter!!.itemCount)
        assertEquals(2, b.recommendList.adapter!!.itemCount)
        assertEquals(View.GONE, b.maskView.visibility)

        b.addBtn.performClick()
        waitFor("added") { b.addBtn.text == "移出计划" }
        assertEquals(listOf(1), runBlocking { api.getDataPageData().data.lessonList!!.map { it.id } })
        b.addBtn.performClick()
        waitFor("removed") { b.addBtn.text == "加入计划" }
        assertEquals(0, runBlocking { api.getCourseDetail("1").data.courseDetail.isJoin })

        b.startBtn.performClick()
        val start = nextStarted()
        assertEquals(HighTrainActivity::class.java.name, start.component!!.className)
        assertEquals(listOf("慢速收缩", "快速收缩"), start.getParcelableArrayListExtra<HighTrainStepData>("stepList")!!.map { it.name })
        assertEquals(1, start.getParcelableExtra<HighTrainData>("train")!!.id)

        // lesson 2 is for members only
        val vip = detail(2).binding
        assertEquals(View.VISIBLE, vip.maskView.visibility)
        vip.startBtn.performClick()
        assertEquals(PayWebActivity::class.java.name, nextStarted().component!!.className)
    }
}
