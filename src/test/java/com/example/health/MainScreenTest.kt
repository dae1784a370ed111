/*
 * Checks MainActivity's four tabs and switching between them through TabChangeEvent, and that an
 * update sheet appears only when the server's version code is above BuildConfig.VERSION_CODE. It
 * also checks that a recreated home tab is bound to its own view model and that one hideLoading
 * closes stacked loadings. Finally it drives DataViewModel.launch directly, so a refused response
 * and a thrown exception both reach the callback and IView.onRequestFailed, while a cancelled
 * request does not. A HealthServer is started and the user logged out before each test.
 */
package com.example.health

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.example.health.base.BaseResponse
import com.example.health.base.IView
import com.example.health.common.UserManager
import com.example.health.data.event.TabChangeEvent
import com.example.health.server.HealthServer
import com.example.health.ui.activity.MainActivity
import com.example.health.ui.fragment.DataFragment
import com.example.health.ui.fragment.MineFragment
import com.example.health.ui.fragment.NewCourseFragment
import com.example.health.ui.fragment.NewHomeFragment
import com.example.health.viewmodel.DataViewModel
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The main screen's four tabs, tab switching by TabChangeEvent, and the update offer. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun startServer() {
        HealthServer.start()
        UserManager.getInstance().logout()
    }

    @Test
    fun fourTabsAndTabChangeEventSwitchesTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        val pager = main.findViewById<ViewPager2>(R.id.viewPage)
        // Reads each tab's custom title view. The order must be home, train, data, mine.
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf(R.string.home, R.string.train, R.string.data, R.string.mine).map(main::getString), titles)

        // the home tab's "more" posts TabChangeEvent(1)
        val home = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        // The button posts TabChangeEvent(1). idle() lets the pager and the tab strip follow it.
        home.requireView().findViewById<View>(R.id.moreBtn).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(1, tabs.selectedTabPosition)
        assertTrue(main.supportFragmentManager.fragments.any { it is NewCourseFragment })

        EventBus.getDefault().post(TabChangeEvent(2))
        idle()
        // ViewPager2 keeps pages that are not shown below resumed, so isResumed shows this page is
        // the one displayed.
        assertTrue(main.supportFragmentManager.fragments.any { it is DataFragment && it.isResumed })
        EventBus.getDefault().post(TabChangeEvent(3))
        idle()
        assertEquals(3, tabs.selectedTabPosition)
        assertTrue(main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed })
    }

    /**
     * Only bottom sheets whose descTv carries this text count as update offers.
     */
    private fun updateSheets() = ShadowDialog.getShownDialogs().filterIsInstance<QMUIBottomSheet>()
        .filter { it.findViewById<TextView>(R.id.descTv)?.text == "修复已知问题" }

    @Test
    fun updateIsOfferedOnlyForANewerVersion() {
        // the stand-in's release is this build's version: nothing to offer
        val current = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the update check has put a value in updateData.
        waitFor("the update check") { current.get().viewModel.updateData.value }
        assertEquals(emptyList<QMUIBottomSheet>(), updateSheets())
        // The first activity is torn down before the server's version code is raised.
        current.pause().stop().destroy()

        // One above this build's version code, so an update is offered. The finally block restores
        // it for later tests.
        HealthServer.running().setUpdateCode(BuildConfig.VERSION_CODE + 1)
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // waitFor returns the lambda's non-null result, here the one update sheet.
            assertTrue(waitFor("the update sheet") { updateSheets().singleOrNull() }.isShowing)
        } finally {
            HealthServer.running().setUpdateCode(BuildConfig.VERSION_CODE)
        }
    }

    @Test
    fun recreatedTabGetsItsOwnViewModelAndOneHideEndsTwoLoadings() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.recreate()
        idle()
        val home = controller.get().supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        // The recreated fragment's model must point at that fragment, not at the one destroyed.
        assertSame(home, home.model.view)

        home.showLoading()
        home.showLoading()
        // One hide after two shows must close the loading dialog, and likewise for the activity
        // below.
        home.hideLoading()
        controller.get().showLoading("1")
        controller.get().showLoading("2")
        controller.get().hideLoading()
        assertEquals(emptyList<Any>(), ShadowDialog.getShownDialogs().filter { it is QMUITipDialog && it.isShowing })
    }

    @Test
    fun requestFailuresReachOnFailedAndACancelledRequestIsNoFailure() {
        val failed = mutableListOf<Int>()
        val view = object : IView {
            override fun showLoading() {}
            override fun hideLoading() {}
            // Records every code the view model reports to its view.
            override fun onRequestFailed(code: Int, msg: String?) { failed += code }
        }
        val model = DataViewModel(view)
        val scope = CoroutineScope(Dispatchers.Main)
        val onFailed = mutableListOf<Int>()
        // Code 5 is not 200, so it is a failure reported with that code.
        model.launch(scope, { BaseResponse(5, "refused", 0) }, { _: Int -> }, { code, _ -> onFailed += code })
        // A thrown exception is reported with code -1.
        model.launch(scope, { throw IllegalStateException() }, { _: Int -> }, { code, _ -> onFailed += code })
        idle()
        assertEquals(listOf(5, -1), onFailed)
        assertEquals(listOf(5, -1), failed)

        // Two requests still waiting when the scope is cancelled. Cancellation must add nothing to
        // the failure list.
        model.launch(scope, { delay(60_000); BaseResponse(200, "", 1) }, MutableLiveData<Int>())
        model.launch(scope, { delay(60_000); BaseResponse(200, "", 1) }, { _: Int -> })
        idle()
        scope.cancel()
        idle()
        assertEquals(listOf(5, -1), failed)
    }
}
