package com.example.health

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.example.health.data.entity.BasisTrain
import com.example.health.data.entity.BasisTrainDetail
import com.example.health.data.entity.HighTrainData
import com.example.health.data.entity.HighTrainStepData
import com.example.health.data.entity.HomePage
import com.example.health.data.entity.Level
import com.example.health.data.entity.QuestionOption
import com.example.health.server.HealthServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Every activity of the manifest opens, with the extras its callers pass, without a resource or inflate error. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun extras(name: String): Intent.() -> Unit {
        val detail = BasisTrainDetail("", "", 2, "", 1, 1, 0, 2, 3, 1, 2, "")
        val basisTrain = BasisTrain(listOf(detail), 0, 1, 0)
        val train = HighTrainData(lessonId = 1, lessonName = "lesson", exercise_count_time = 60)
        val step = HighTrainStepData("step", 2, 1, 10, 5, null, "", "a|b")
        val option = QuestionOption(null, 1, "0", 10, "option", null, 1, "1", null)
        return when (name.substringAfterLast('.')) {
            "HighLevelTrainDetailActivity" -> { { putExtra("train", train) } }
            "HighTrainActivity" -> { { putExtra("train", train); putParcelableArrayListExtra("stepList", arrayListOf(step)) } }
            "HighTrainCompleteActivity" -> { { putExtra("train", train); putExtra("totalTime", 60L) } }
            "BasisTrainActivity", "BasisTrainCompleteActivity" -> { { putExtra("basisTrain", basisTrain) } }
            "CourseDetailActivity" -> { { putExtra("courseId", "1") } }
            "CourseGroupActivity" -> { { putExtra("groupId", "1") } }
            "QAResultActivity", "NewQAResultActivity" -> { { putExtra("isQuery", true) } }
            "QAActivity" -> { { putExtra("sex", "1"); putExtra("birthday", "1990-01-01"); putExtra("height", "165"); putExtra("weight", "55") } }
            "GenerateQAResultActivity" -> { {
                putExtra("sex", "1"); putExtra("birthday", "1990-01-01"); putExtra("height", "165"); putExtra("weight", "55")
                putParcelableArrayListExtra("optionList", arrayListOf(option))
            } }
            "GuideScanActivity" -> { {
                putExtra("sex", 1); putExtra("height", 165); putExtra("weight", 55); putExtra("birthday", "1990-01-01")
                putExtra("lessonGroupId", 1)
            } }
            "GuidePayWebActivity" -> { { putExtra("lessonGroupId", 1) } }
            "VideoPlayActivity" -> { {
                putExtra("homePage", HomePage(null, 1, null, null, 1, 1, null, null, null, null, "video", "", "", "", 1, null, null, 0, null))
            } }
            "LearnDetailActivity" -> { { putExtra("itemId", 0) } }
            "BasisTrainListActivity" -> { { putExtra("level", 1) } }
            "MyLevelActivity" -> { { putExtra("level", Level(1, 1, 0, "0", "level")) } }
            "WebViewActivity" -> { { putExtra("url", HealthServer.start() + "h5/pay") } }
            else -> { {} }
        }
    }

    @Test
    fun everyActivityOfTheManifestOpens() {
        HealthServer.start()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            .activities.filter { it.targetActivity == null }.map { it.name }.filter { it.startsWith("com.example.health.") || it.startsWith("com.drasalio.kdong.") }
        val failures = activities.mapNotNull { name ->
            try {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(name) as Class<Activity>
                Robolectric.buildActivity(cls, Intent(app, cls).apply(extras(name))).setup()
                shadowOf(Looper.getMainLooper()).idle()
                null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertEquals("", failures.joinToString("\n"))
        assertEquals(37, activities.size)
    }
}
