/*
 * Walks the plan questionnaire under Robolectric against the local HealthServer. Screens are
 * opened by building the activity from the intent the previous screen started, so the extras
 * carried between screens are what get tested. A run answers QAActivity's questions, moves to
 * GenerateQAResultActivity, which sends a logged-out user to login, and then to
 * NewQAResultActivity, which loads the scored plan. Options are clicked through the RecyclerView's
 * view holders after the looper has laid them out. The last test starts from MainActivity's match
 * button and its confirmation sheet. Each test starts with no user logged in.
 */
package com.example.health

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.example.health.common.UserManager
import com.example.health.data.entity.QuestionOption
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.server.HealthServer
import com.example.health.ui.activity.CourseDetailActivity
import com.example.health.ui.activity.GenerateQAResultActivity
import com.example.health.ui.activity.LoginActivity
import com.example.health.ui.activity.MainActivity
import com.example.health.ui.activity.NewQAResultActivity
import com.example.health.ui.activity.QAActivity
import com.example.health.ui.activity.SetUserInfoActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.time.Duration

/** The plan questionnaire, its hand-off, its result and the match sheet, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QATest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        HealthServer.start()
        UserManager.getInstance().logout()
    }

    private fun guest() = loginNewGuest("qa-")

    /**
     * setup runs create, start and resume, so the returned controller holds a screen that is
     * already showing.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** Opens the activity the app started last (asserting its class). */
    private fun <T : Activity> follow(cls: Class<T>): ActivityController<T> {
        // Reading nextStartedActivity removes that intent from the queue, so each call moves on to
        // the next screen the app started.
        val next = shadowOf(app).nextStartedActivity
        // With no started intent the safe calls give null and the assertion fails with a message,
        // instead of the test failing on a null pointer.
        assertEquals(cls.name, next?.component?.className)
        return open(cls, next)
    }

    /**
     * The same body data every test expects to see again on later screens: sex "2", born
     * 1990-05-01, 160 cm, 64 kg.
     */
    private fun qaIntent() = Intent(app, QAActivity::class.java).putExtra("sex", "2")
        .putExtra("birthday", "1990-05-01").putExtra("height", "160").putExtra("weight", "64")

    private fun QAActivity.title() = binding.title.text.toString()

    private fun QAActivity.option(pos: Int): CheckBox {
        // Idling first lets the RecyclerView bind the current question's rows; without it
        // findViewHolderForAdapterPosition can return null and the !! throws.
        idle()
        return binding.optionsList.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(R.id.cb)
    }

    /** Answers the questionnaire with the given option positions; returns the screen it ends on. */
    private fun answer(vararg picks: Int): QAActivity {
        val qa = open(QAActivity::class.java, qaIntent()).get()
        waitFor("questions") { qa.listAdapter != null }
        picks.forEach { qa.option(it).performClick() }
        // Advances the looper clock by 1.6 s, enough for the delayed hand-off after the last
        // answer to start GenerateQAResultActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return qa
    }

    /** Questionnaire → GenerateQAResultActivity → view result (logged in) → the result screen with its data. */
    private fun result(vararg picks: Int): NewQAResultActivity {
        answer(*picks)
        // The view-result button goes straight to the result screen only when a user is logged in,
        // so callers must log in a guest first.
        follow(GenerateQAResultActivity::class.java).get().binding.viewResultBtn.performClick()
        val result = follow(NewQAResultActivity::class.java).get()
        waitFor("result") { result.model.newResultData.value != null }
        return result
    }

    /**
     * The order matters: score, age, BMI, BMI text and plan title, matching the lists the
     * assertions compare against.
     */
    private fun NewQAResultActivity.shown() = listOf(binding.scoreTv, binding.ageTv, binding.bmiTv, binding.bmiDescTv, binding.titleTv)
        .map { it.text.toString() }

    @Test
    fun questionnaireFollowsEachAnswersNextQuestionAndBackRestoresTheAnswer() {
        val qa = open(QAActivity::class.java, qaIntent()).get()
        waitFor("questions") { qa.listAdapter != null }
        assertEquals("你最想改善的是？", qa.title())
        // Answering the first question with option 0 leads to a different next question than
        // option 1 does, so the branch follows the answer.
        qa.option(0).performClick()
        assertEquals("产后多久了？", qa.title())
        // Going back shows the first question again with option 0 still checked, and a different
        // answer can then replace it.
        qa.onBackPressed()
        assertEquals("你最想改善的是？", qa.title())
        assertTrue(qa.option(0).isChecked)
        qa.option(1).performClick()
        assertEquals("你多久会出现一次漏尿？", qa.title())
        qa.option(2).performClick()
        assertEquals("你平时的运动量？", qa.title())
        qa.option(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // picks 1, 2, 0 after the back step become option ids 2, 6 and 7 in the intent, and the
        // four body values are passed through unchanged.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(GenerateQAResultActivity::class.java.name, next.component!!.className)
        assertEquals(listOf(2, 6, 7), next.getParcelableArrayListExtra<QuestionOption>("optionList")!!.map { it.id })
        assertEquals(listOf("2", "1990-05-01", "160", "64"), listOf("sex", "birthday", "height", "weight").map { next.getStringExtra(it) })
    }

    @Test
    fun planReadyLogsInFirstThenShowsTheResultOrAnswersAgain() {
        answer(1, 2, 0)
        val ready = follow(GenerateQAResultActivity::class.java)
        ready.get().binding.viewResultBtn.performClick()
        // With no user logged in the button opens LoginActivity instead of the result.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        guest()
        // Pausing and resuming makes the screen check again for a user, now logged in, so it moves
        // on to the result with the same options and body data.
        ready.pause().resume()
        val result = shadowOf(app).nextStartedActivity
        assertEquals(NewQAResultActivity::class.java.name, result.component!!.className)
        assertEquals(listOf(2, 6, 7), result.getParcelableArrayListExtra<QuestionOption>("optionList")!!.map { it.id })
        assertEquals("64", result.getStringExtra("weight"))

        answer(1, 2, 0)
        follow(GenerateQAResultActivity::class.java).get().binding.againBtn.performClick()
        // Answering again reopens the questionnaire with the body data it had, visible here as sex
        // "2".
        assertEquals("2", follow(QAActivity::class.java).get().sex)
    }

    class HomeEvents {
        var count = 0
        @Subscribe
        fun on(event: HomeGetDataEvent) { count++ }
    }

    @Test
    fun resultScoresTheAnswersShowsTheLastOneAndLeadsToItsLessons() {
        guest()
        val events = HomeEvents().also { EventBus.getDefault().register(it) }
        // Both runs happen while HomeEvents is registered, so each result screen that loads posts
        // one event, giving the count of 2 checked below.
        val first = result(0, 0, 2, 0)
        val second = result(1, 2, 0)
        EventBus.getDefault().unregister(events)
        // 30+5+10+10 points, plan 1 / 20+10+10 points, plan 2; age from 1990-05-01, BMI 64 kg / 1.60 m
        val age = java.time.Period.between(java.time.LocalDate.of(1990, 5, 1), java.time.LocalDate.now()).years.toString()
        // BMI is 64 / (1.60 × 1.60) = 64 / 2.56 = 25.0, and age is the whole years since
        // 1990-05-01 counted on today's date, so the expected age is computed at run time.
        assertEquals(listOf("55", age, "25.0", "体重偏重，会增加盆底负担", "新手入门计划"), first.shown())
        assertEquals(listOf("40", age, "25.0", "体重偏重，会增加盆底负担", "强化提升计划"), second.shown())
        assertEquals(2, events.count)
        // After a result has loaded, the cached user is marked as matched (is_match 1).
        assertEquals(1, UserManager.getInstance().currentUser!!.user!!.is_match)

        // With isQuery set, the screen loads the last saved result instead of scoring new answers,
        // so it shows the second run's values.
        val query = open(NewQAResultActivity::class.java, Intent(app, NewQAResultActivity::class.java).putExtra("isQuery", true)).get()
        waitFor("last result") { query.model.newResultData.value != null }
        assertEquals(second.shown(), query.shown())

        // The start button opens course "2", the plan the second run chose; the course list row at
        // position 1 opens lesson "3".
        second.binding.startBtn.performClick()
        assertEquals("2", shadowOf(app).nextStartedActivity.getStringExtra("courseId"))
        idle()
        second.binding.courseList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val lesson = shadowOf(app).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, lesson.component!!.className)
        assertEquals("3", lesson.getStringExtra("courseId"))
    }

    private fun agreeToMatch() {
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.okBtn).performClick()
    }

    @Test
    fun matchSheetAsksForBodyDataWhenTheBirthdayIsUnknownElseStartsTheQuestionnaire() {
        // No user is logged in here, so there is no birthday and confirming the sheet asks for
        // body data first.
        val main = open(MainActivity::class.java).get()
        idle()
        main.findViewById<View>(R.id.matchBtn).performClick()
        agreeToMatch()
        assertEquals(SetUserInfoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        guest()
        // Only the local user's birthday is set; that is enough for the match sheet to go straight
        // to the questionnaire.
        UserManager.getInstance().currentUser!!.user!!.birthday = "1990-05-01"
        main.findViewById<View>(R.id.matchBtn).performClick()
        agreeToMatch()
        assertEquals(QAActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        result(1, 2, 0).binding.rematchBtn.performClick()
        agreeToMatch()
        assertEquals(QAActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
