/*
 * Formats second counts as text and builds ordered maps of zeroes keyed by yyyy-MM-dd day strings
 * for a week, a month or recent days; each map comes from dayMap stepping a Calendar forward one
 * day per key.
 */
package com.example.health.common

import android.content.Context
import com.example.health.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 时间格式化；日期的键都是 "yyyy-MM-dd"
 */
object TimeHelper {

    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * 例如 90 -> "1分钟30秒"（_d_minutes / _d_second）
     */
    fun secondToString(context: Context, seconds: Long): String {
        val minute = seconds / 60
        val second = seconds % 60
        return when {
            // Under a minute shows seconds only, so 0 gives the seconds string with 0; a whole
            // number of minutes drops the seconds part.
            minute == 0L -> context.getString(R.string._d_second, second)
            second == 0L -> context.getString(R.string._d_minutes, minute)
            else -> context.getString(R.string._d_minutes, minute) + context.getString(R.string._d_second, second)
        }
    }

    /**
     * "mm:ss"
     */
    fun secondToMinutesString(seconds: Long): String {
        // Minutes are not capped at 59: 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
    }

    fun secondToMinutesString(seconds: Int): String {
        return secondToMinutesString(seconds.toLong())
    }

    /**
     * "HH:mm:ss"
     */
    fun secondToHMS(seconds: Int): String {
        // 3725 gives 1 hour, 125 / 60 = 2 minutes and 5 seconds: "01:02:05".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /**
     * 本周（周一到周日）每天为键，值为 0
     */
    val currentWeekMap: LinkedHashMap<String, Int>
        get() {
            val calendar = Calendar.getInstance()
            // Counting weeks from Monday makes the set below land on this week's Monday, so a
            // Sunday goes six days back rather than forward.
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            return dayMap(calendar, 7)
        }

    /**
     * 本月每天为键，值为 0
     */
    val currentMonthMap: LinkedHashMap<String, Int>
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            return dayMap(calendar, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        }

    /**
     * 最近 days 天（含今天），按日期先后
     */
    fun getSomeDaysAgoMap(days: Int): MutableMap<String, Int> {
        val calendar = Calendar.getInstance()
        // days = 3 moves back two days, and the three keys then run through today.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - days)
        return dayMap(calendar, days)
    }

    /**
     * month 从 1 开始
     */
    fun getMonthMap(year: Int, month: Int): MutableMap<String?, Int> {
        val calendar = Calendar.getInstance()
        // clear drops the current time, so only the given year, month and first day count.
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return LinkedHashMap<String?, Int>(dayMap(calendar, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    private fun dayMap(start: Calendar, days: Int): LinkedHashMap<String, Int> {
        val map = LinkedHashMap<String, Int>()
        // Advances start itself by days; zero or negative days give an empty map.
        repeat(days) {
            map[dayFormat.format(start.time)] = 0
            start.add(Calendar.DAY_OF_MONTH, 1)
        }
        return map
    }
}
