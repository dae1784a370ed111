/*
 * ViewPager that never intercepts or handles touch, because both handlers return false. Swipes
 * therefore never change the page. measureHeight keeps an EXACTLY size as given. It caps a view's
 * measured height at the AT_MOST size, so a 300px child under AT_MOST 500 yields 300. Otherwise it
 * uses the child height.
 */
package com.example.health.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager(context: Context, attr: AttributeSet) : ViewPager(context, attr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    private fun measureHeight(heightMeasureSpec: Int, view: View): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        var size = MeasureSpec.getSize(heightMeasureSpec)

        if (mode != MeasureSpec.EXACTLY) {
            val realHeight = view.measuredHeight
            size = if (mode == MeasureSpec.AT_MOST) {
                realHeight.coerceAtMost(size)
            } else {
                realHeight
            }
        }
        return size
    }
}
