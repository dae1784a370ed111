/*
 * Supplies the same four main pages through the older FragmentStatePagerAdapter, but takes each
 * fragment from its class's instance member instead of constructing a new one.
 */
package com.example.health.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.example.health.ui.fragment.DataFragment
import com.example.health.ui.fragment.MineFragment
import com.example.health.ui.fragment.NewCourseFragment
import com.example.health.ui.fragment.NewHomeFragment

class HomePagerAdapter(fm : FragmentManager):FragmentStatePagerAdapter(fm){
    override fun getItem(position: Int):Fragment {
        // The branches must stay in step with getCount; positions 3 and above all return the mine
        // page.
        return when (position) {
            0 -> {
                NewHomeFragment.instance
            }
            1 -> {
                NewCourseFragment.instance
            }
            2 -> {
                DataFragment.instance
            }
            else -> {
                MineFragment.instance
            }
        }
    }

    override fun getCount(): Int {
        return 4
    }
}
