/*
 * Converts dp to pixels by the system display density, and checks whether a string parses as a
 * color.
 */
package com.example.health.common

import android.content.res.Resources
import android.graphics.Color

fun dp2px(dp: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun dp2px(dp: Int): Int {
    return dp2px(dp.toFloat())
}

fun dp2pxFloat(dp: Float): Float {
    return dp * Resources.getSystem().displayMetrics.density
}

fun isColor(s: String): Boolean {
    return try {
        Color.parseColor(s)
        true
    } catch (e: Exception) {
        false
    }
}
