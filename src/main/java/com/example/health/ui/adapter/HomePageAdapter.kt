/*
 * Supplies the four pages of the main screen to a ViewPager2 hosted by MainActivity, building a
 * fresh fragment each time a page is requested.
 */
package com.example.health.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.health.ui.activity.MainActivity
import com.example.health.ui.fragment.DataFragment
import com.example.health.ui.fragment.MineFragment
import com.example.health.ui.fragment.NewCourseFragment
import com.example.health.ui.fragment.NewHomeFragment

class HomePageAdapter(activity: MainActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 4
    }

    override fun getItemId(position: Int): Long {
        // Each page's id is its position, which holds because the page count and order never
        // change.
        return position.toLong()
    }

    /**
     * A new fragment for each MainActivity.
     */
    override fun createFragment(position: Int): Fragment {
        // Position 3 and any higher position fall to the else branch and give the mine page.
        return when (position) {
            0 -> {
                NewHomeFragment()
            }
            1 -> {
                NewCourseFragment()
            }
            2 -> {
                DataFragment()
            }
            else -> {
                MineFragment()
            }
        }
    }
}
