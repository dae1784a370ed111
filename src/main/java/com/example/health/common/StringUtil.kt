/*
 * Shortens counts of ten thousand or more to one decimal with 万 or w; smaller counts print as they
 * are.
 */
package com.example.health.common

import java.util.Locale

object StringUtil {

    /**
     * 一万以上显示为 "1.2万"
     */
    fun numberFormat(n: Long): String {
        // 9999 stays "9999"; 19999 gives 1.9999, printed as "2.0万".
        return if (n >= 10000) String.format(Locale.CHINA, "%.1f万", n / 10000f) else n.toString()
    }

    /**
     * 一万以上显示为 "1.2w"
     */
    fun numberFormatW(n: Long): String {
        return if (n >= 10000) String.format(Locale.CHINA, "%.1fw", n / 10000f) else n.toString()
    }
}
