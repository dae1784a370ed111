/*
 * initView links a ViewPager2, with swiping disabled, to a TabLayout through TabLayoutMediator,
 * inflating a custom icon-and-title view for each tab from the parallel titles and icons arrays. A
 * tab selection listener swaps each tab's icon between icons and selectedIcons by position. The
 * update check runs through MainViewModel: its updateData LiveData is observed before getUpdate is
 * called. onTabChange is registered on EventBus through isRegisterEventBus and moves the pager on
 * the main thread.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.example.health.BuildConfig
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.data.event.TabChangeEvent
import com.example.health.databinding.ViewHomeBottomTabBinding
import com.example.health.ui.adapter.HomePageAdapter
import com.example.health.ui.view.UpdateBottomSheetDialog
import com.example.health.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main screen: the four tabs of HomePageAdapter with a bottom tab bar; a TabChangeEvent switches
 * the tab. On start it asks the server for the latest version and offers the update when its code is
 * newer than this build's.
 */
class MainActivity : BaseActivity() {
    private lateinit var viewPage: ViewPager2

    /**
     * titles, icons and selectedIcons are indexed by tab position. Each needs an entry for every
     * page the adapter supplies, or the position lookups go out of bounds.
     */
    private val titles = arrayOf(R.string.home, R.string.train, R.string.data, R.string.mine)
    private val icons = arrayOf(
        R.drawable.new_tab_icon_homepage_1,
        R.drawable.new_tab_icon_homepage_2,
        R.drawable.new_tab_icon_homepage_3,
        R.drawable.new_tab_icon_homepage_4
    )
    private val selectedIcons = arrayOf(
        R.drawable.new_tab_icon_homepage_1_s,
        R.drawable.new_tab_icon_homepage_2_s,
        R.drawable.new_tab_icon_homepage_3_s,
        R.drawable.new_tab_icon_homepage_4_s
    )

    override fun getRootView(): View {
        return layoutInflater.inflate(R.layout.activity_main, null)
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewPage = findViewById(R.id.viewPage)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // With swiping off, pages change only through the tab bar or onTabChange.
        viewPage.isUserInputEnabled = false
        viewPage.adapter = HomePageAdapter(this)
        // Added before the mediator attaches, so the listener is already in place when attach
        // selects the first tab and can give it its selected icon.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabIcon(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabIcon(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The flags are autoRefresh true and smoothScroll false, so tab taps jump straight to the
        // page. The callback runs once per position and builds that tab's custom view with the
        // unselected icon.
        TabLayoutMediator(tabLayout, viewPage, true, false) { tab, position ->
            val tabBinding = ViewHomeBottomTabBinding.inflate(layoutInflater)
            tabBinding.img.setImageResource(icons[position])
            tabBinding.title.setText(titles[position])
            tab.customView = tabBinding.root
        }.attach()

        viewModel.updateData.observe(this) {
            // The update is offered only when the server's version code is above
            // BuildConfig.VERSION_CODE. An equal or lower code shows nothing; for example, server
            // 12 against build 12 shows no dialog.
            if (it.code > BuildConfig.VERSION_CODE) {
                // isForceUpdate of 1 marks the update as mandatory. The agree button opens
                // downloadPath with an ACTION_VIEW intent, leaving the download to whichever app
                // handles that URI.
                UpdateBottomSheetDialog(this)
                    .setDescText(it.describe)
                    .isMust(it.isForceUpdate == 1)
                    .setOnAgreeClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.downloadPath))) }
                    .build().show()
            }
        }
        // Called after the observer is registered; LiveData would still deliver an earlier value
        // to a new observer.
        viewModel.getUpdate()
    }

    /**
     * Created lazily on first access inside initView, through BaseViewModelFactory.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory(this))[MainViewModel::class.java]
    }

    private fun setTabIcon(tab: TabLayout.Tab, selected: Boolean) {
        // Tabs without the custom view are skipped. The icon comes from the array matching the
        // selection state, at the tab's position.
        val img = tab.customView?.findViewById<ImageView>(R.id.img) ?: return
        img.setImageResource(if (selected) selectedIcons[tab.position] else icons[tab.position])
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChange(event: TabChangeEvent) {
        // Without smooth scroll, like the tab bar (TabLayoutMediator above): a smooth scroll overran to the next tab.
        viewPage.setCurrentItem(event.pos, false)
    }
}
