/*
 * Launches the app under Robolectric for one interactive look instead of testing anything. It
 * starts the local HealthServer and copies saved preference values back into "mmkv.default" before
 * the launcher activity is built, so the app reads them on start. A loop of 100 rounds advances
 * the main looper, performs at most one queued tap and follows any newly started activity. It then
 * draws the dialog or screen that is showing into target/screen.png and saves the preferences for
 * the next run. The activity that shows at the end is the one started last.
 */
package com.example.health

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.example.health.server.HealthServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README), not a test: starts the server stand-in, launches the activity that the manifest's
 * MAIN/LAUNCHER intent names under Robolectric, lets the splash run its course, taps the views named in
 * -Dstart.taps (ids, in order, in the dialog or screen that shows; "agreeBtn" answers the privacy sheet of a first
 * run), writes target/screen.png and prints the activity that shows. The app's storage is kept in target/start
 * between runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val stateFile = File("target/start/mmkv.txt")

    @Test
    fun start() {
        HealthServer.start()
        restoreState()
        // The launch intent is resolved through the package manager, so the activity named by the
        // manifest's launcher filter is built; for an alias, targetActivity names the real class.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
        var activity: Activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Taps come from a comma-separated system property. Blank entries are dropped, so an empty
        // property or "a,,b" gives no taps or just "a" and "b".
        val taps = System.getProperty("start.taps", "").split(',').filter { it.isNotBlank() }.toMutableList()
        // 100 rounds, each sleeping 100 ms of wall time and idling 100 ms of looper time, give the
        // app about 10 s of both for background answers and the splash timers.
        repeat(100) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            if (taps.isNotEmpty()) {
                // Taps go to a showing dialog when there is one, otherwise to the current screen.
                // A tap stays queued until a view with that id appears, so later ids wait for it.
                val root = dialog?.window?.decorView ?: activity.window.decorView
                root.findViewById<View>(app.resources.getIdentifier(taps.first(), "id", app.packageName))
                    ?.let { taps.removeAt(0); it.performClick() }
            }
            // Each round follows at most one newly started activity and makes it the current one,
            // so taps and the final screenshot go to the newest screen.
            shadowOf(app).nextStartedActivity?.let { next ->
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(cls, next).setup().get()
            }
        }
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?: activity.window.decorView
        // Both sides are at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which a view that was never laid out would report.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        saveState()
        println("Showing: " + activity.javaClass.name + " (target/screen.png)")
    }

    private fun prefs() = app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)

    /**
     * Each saved line is type, key and value separated by tabs. With limit 3 a value that itself
     * contains tabs stays whole. Any type other than the four named ones is restored as a string.
     */
    private fun restoreState() {
        if (!stateFile.exists()) return
        val editor = prefs().edit()
        stateFile.readLines().map { it.split('\t', limit = 3) }.forEach { (type, key, value) ->
            when (type) {
                "Boolean" -> editor.putBoolean(key, value.toBoolean())
                "Integer" -> editor.putInt(key, value.toInt())
                "Long" -> editor.putLong(key, value.toLong())
                "Float" -> editor.putFloat(key, value.toFloat())
                else -> editor.putString(key, value)
            }
        }
        // commit writes synchronously, so the values are in place before the launcher activity is
        // built and reads them.
        editor.commit()
    }

    private fun saveState() {
        stateFile.parentFile.mkdirs()
        // Set values are skipped because restoreState has no case for them. Each remaining entry
        // is written with its boxed class name, for example "Integer\tkey\t3", which matches the
        // cases restoreState reads.
        stateFile.writeText(prefs().all.entries.filter { it.value !is Set<*> }.joinToString("") { (key, value) ->
            "${value!!.javaClass.simpleName}\t$key\t$value\n"
        })
    }
}
