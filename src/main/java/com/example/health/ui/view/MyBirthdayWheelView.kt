/*
 * Builds a birthday picker from three linked wheels for year, month and day, held between a start
 * date and an end date that defaults to today's month and day 18 years ago. setSolar fills each
 * wheel's NumericWheelAdapter for a given date, trimming the month list at the boundary years and
 * the day list at the boundary months and to the month's length. It also installs the year and
 * month listeners, which rebuild the lower wheels through setReDay whenever an upper wheel moves.
 * getTime reads the three selected values back as a yyyy-MM-dd string.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.bigkoo.pickerview.listener.ISelectTimeCallback
import com.contrarywind.view.WheelView
import com.example.health.R
import java.util.Calendar
import java.util.Date

/**
 * The layout given by layoutId must hold WheelViews with ids year, month and day and a TextView
 * with id dayTip, because init looks each of them up.
 */
open class MyBirthdayWheelView(context: Context, attributeSet: AttributeSet?, layoutId: Int) :
    LinearLayout(context, attributeSet) {

    private lateinit var wv_year: WheelView
    private lateinit var wv_month: WheelView
    private lateinit var wv_day: WheelView
    private lateinit var dayTipTv: TextView


    /**
     * Months with 31 days, stored as strings and matched with month.toString(); any month in
     * neither list is treated as February.
     */
    private val list_big = arrayOf("1", "3", "5", "7", "8", "10", "12").toMutableList()
    /**
     * Months with 30 days.
     */
    private val list_little = arrayOf("4", "6", "9", "11").toMutableList()

    /**
     * The bounds are 1-based and are read only when adapters are built, so a change takes effect
     * on the next setDate, showToday or setSolar call.
     */
    var startYear: Int = 1900

    var endYear: Int = 2022

    var startMonth: Int = 1

    var endMonth: Int = 12

    var startDay: Int = 1

    var endDay: Int = 31


    /**
     * Only the year and month listeners call this; the day wheel has no listener, so a day change
     * alone does not report.
     */
    var mSelectChangeCallback: ISelectTimeCallback? = null



    init {
        LayoutInflater.from(context).inflate(layoutId, this)
        wv_year = findViewById(R.id.year)
        wv_month = findViewById(R.id.month)
        wv_day = findViewById(R.id.day)
        dayTipTv = findViewById(R.id.dayTip)

        changeWheelView(wv_year)
        changeWheelView(wv_month)
        changeWheelView(wv_day)



        // The end bounds must be set before setSolar, since it builds the adapters from them.
        // Calendar.MONTH is 0-based, hence the +1 to match the 1-based startMonth and endMonth.
        endYear = Calendar.getInstance().get(Calendar.YEAR) - 18
        endMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        endDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The default selection is today's month and day, 30 years back (Feb 29 becomes Feb 28 in
        // a common year). Calendar.MONTH is 0-based, which is what setSolar expects.
        val defaultDate = Calendar.getInstance().apply { add(Calendar.YEAR, -30) } //默认30岁
        setSolar(
            defaultDate.get(Calendar.YEAR),
            defaultDate.get(Calendar.MONTH),
            defaultDate.get(Calendar.DAY_OF_MONTH)
        );

    }


    /**
     * Both secondary constructors fall back to R.layout.pickerview_custom_options.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) :
        this(context, attributeSet, R.layout.pickerview_custom_options)


    /** 设置日期  */
    public fun  setDate(date: Date){
        // The Date is read through Calendar in the default time zone, and its 0-based month is
        // passed on unchanged.
        val calendar = Calendar.getInstance()
        calendar.time = date
        setSolar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
        );
    }


    fun showToday(){
        // Only the year bound moves. endMonth and endDay keep the values init set to today, unless
        // setSolar has lowered endDay since.
        endYear = Calendar.getInstance().get(Calendar.YEAR);
        setSolar(
                Calendar.getInstance().get(Calendar.YEAR) ,
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        );
        // Picks the last year entry, which is endYear.
        wv_year.currentItem = wv_year.adapter.itemsCount - 1

    }


    /**
     * 显示
     * @param isShowDay  显示日
     */
    public fun showDay(isShowDay: Boolean){
        // The day wheel keeps its selection while hidden, and getTime still includes it.
        wv_day.visibility = if(isShowDay) View.VISIBLE else View.GONE
        dayTipTv.visibility = if(isShowDay) View.VISIBLE else View.GONE


    }


    /**
     * Takes a 0-based month, as Calendar gives it. For example, with startYear 1900 and endYear
     * 2007, setSolar(1995, 5, 15) gives year index 95, months 1..12 at index 5 (June) and days
     * 1..30 at index 14 (the 15th).
     */
    private fun setSolar(
        year: Int,
        month: Int,
        day: Int
    ) {
        // year_ is captured by both listeners below: the year listener updates it and the month
        // listener reads it to know the selected year.
        var year_  = year
        val day_ = day
        val month_ = month + 1
        // 年
        wv_year.adapter = NumericWheelAdapter(startYear, endYear)

        // The index is the offset from startYear, so a year outside the range gives an index
        // outside the adapter.
        wv_year.currentItem = year - startYear

        // 月
        if (startYear == endYear) {
            wv_month.adapter = NumericWheelAdapter(startMonth, endMonth)
            // The wheel starts at startMonth here, so the index is the offset from it; in the two
            // branches that start at January, the 0-based month is already the index.
            wv_month.currentItem = month_ - startMonth
        } else if (year == startYear) {
            wv_month.adapter = NumericWheelAdapter(startMonth, 12)
            wv_month.currentItem = month_ - startMonth
        } else if (year == endYear) {
            wv_month.adapter = NumericWheelAdapter(1, endMonth)
            wv_month.currentItem = month
        } else {
            wv_month.adapter = NumericWheelAdapter(1, 12)
            wv_month.currentItem = month
        }

        // 日
        var iscurrentMonthLeapYear = false // 判断是否为闰年
        // Gregorian rule: 1900 is not a leap year, 2000 is.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            iscurrentMonthLeapYear = true
        }
        // The range is a single month, so both ends bound the days. The clamps below write back to
        // the endDay field, so later calls see the reduced value.
        if (startYear == endYear && startMonth == endMonth) {
            if (list_big.contains(month_.toString())) {
                if (endDay > 31) endDay = 31

                wv_day.adapter = NumericWheelAdapter(startDay, endDay)
            } else if (list_little.contains(month_.toString())) {
                if (endDay > 30) endDay = 30
                wv_day.adapter = NumericWheelAdapter(startDay, endDay)
            } else {
                if (iscurrentMonthLeapYear) {
                    if (endDay > 29) endDay = 29
                    wv_day.adapter = NumericWheelAdapter(startDay, endDay)
                } else {
                    if (endDay > 28) endDay = 28
                    wv_day.adapter = NumericWheelAdapter(startDay, endDay)
                }
            }
            wv_day.currentItem = day_ - startDay
        } else if (year == startYear && month_ == startMonth) {
            // 起始日期的月
            if (list_big.contains(month_.toString())) {
                wv_day.adapter = NumericWheelAdapter(startDay, 31)
            } else if (list_little.contains(month_.toString())) {
                wv_day.adapter = NumericWheelAdapter(startDay, 30)
            } else {
                wv_day.adapter = NumericWheelAdapter(startDay, if (iscurrentMonthLeapYear) 29 else 28)
            }
            wv_day.currentItem = day_ - startDay
        } else if (year == endYear && month_ == endMonth) {
            // 结束日期的月
            if (list_big.contains(month_.toString())) {
                if (endDay > 31) endDay = 31
                wv_day.adapter = NumericWheelAdapter(1, endDay)
            } else if (list_little.contains(month_.toString())) {
                if (endDay > 30) endDay = 30
                wv_day.adapter = NumericWheelAdapter(1, endDay)
            } else {
                if (iscurrentMonthLeapYear) {
                    if (endDay > 29) endDay = 29
                    wv_day.adapter = NumericWheelAdapter(1, endDay)
                } else {
                    if (endDay > 28) endDay = 28
                    wv_day.adapter = NumericWheelAdapter(1, endDay)
                }
            }
            wv_day.currentItem = day_ - 1
        } else {
            // 非起始和结束日期的月
            if (list_big.contains(month_.toString())) {
                wv_day.adapter = NumericWheelAdapter(1, 31)
            } else if (list_little.contains(month_.toString())) {
                wv_day.adapter = NumericWheelAdapter(1, 30)
            } else {
                wv_day.adapter = NumericWheelAdapter(1, if (iscurrentMonthLeapYear) 29 else 28)
            }
            wv_day.currentItem = day_ - 1
        }

        // The month index is kept across the adapter swap, but its meaning follows the new
        // adapter. For example, with startMonth 5, index 0 means May in startYear and January in a
        // middle year.
        wv_year.setOnItemSelectedListener { index ->
            year_  = index + startYear
            var newShowMonth = wv_month.currentItem
            if (startYear == endYear) {
                // 起始年与结束年相同
                wv_month.adapter = NumericWheelAdapter(startMonth, endMonth)
                // The index is clamped when the new list is shorter. For example, with endMonth 3,
                // index 7 (August) in a middle year becomes index 2 (March) on moving to endYear.
                if (newShowMonth > wv_month.adapter.itemsCount - 1) {
                    newShowMonth = wv_month.adapter.itemsCount - 1
                    wv_month.currentItem = newShowMonth
                }
                val month_num: Int = newShowMonth + startMonth
                if (startMonth == endMonth) {
                    setReDay(year_, month_num, startDay, endDay, list_big, list_little)
                } else if (month_num == startMonth) {
                    setReDay(year_, month_num, startDay, 31, list_big, list_little)
                } else if (month_num == endMonth) {
                    setReDay(year_, month_num, 1, endDay, list_big, list_little)
                } else {
                    setReDay(year_, month_num, 1, 31, list_big, list_little)
                }
            } else if (year_ == startYear) {
                wv_month.adapter = NumericWheelAdapter(startMonth, 12)
                if (newShowMonth > wv_month.adapter.itemsCount - 1) {
                    newShowMonth = wv_month.adapter.itemsCount - 1
                    wv_month.currentItem = newShowMonth
                }
                val month_num: Int = newShowMonth + startMonth
                if (month_num == startMonth) {
                    setReDay(year_, month_num, startDay, 31, list_big, list_little)
                } else {
                    setReDay(year_, month_num, 1, 31, list_big, list_little)
                }
            } else if (year_ == endYear) {
                wv_month.adapter = NumericWheelAdapter(1, endMonth)
                if (newShowMonth > wv_month.adapter.itemsCount - 1) {
                    newShowMonth = wv_month.adapter.itemsCount - 1
                    wv_month.currentItem = newShowMonth
                }
                // The endYear adapter starts at January, so index + 1 is the month.
                val month_num = newShowMonth + 1
                if (month_num == endMonth) {
                    setReDay(year_, month_num, 1, endDay, list_big, list_little)
                } else {
                    setReDay(year_, month_num, 1, 31, list_big, list_little)
                }
            } else {
                // 中间年
                wv_month.adapter = NumericWheelAdapter(1, 12)
                // A 31 is passed as the end day for a full month; setReDay cuts it to the month's
                // real length.
                setReDay(year_, wv_month.currentItem + 1, 1, 31, list_big, list_little)
            }

            if (mSelectChangeCallback != null){
                mSelectChangeCallback?.onTimeSelectChanged()
            }
        }

        wv_month.setOnItemSelectedListener { index ->
            val month_: Int = index + 1
            if (startYear == endYear) {
                // The adapter starts at startMonth here, so the index is offset by it.
                val month_num: Int = month_ + startMonth - 1
                if (startMonth == endMonth) {
                    setReDay(year_, month_num, startDay, endDay, list_big, list_little)
                } else if (startMonth == month_num) {
                    setReDay(year_, month_num, startDay, 31, list_big, list_little)
                } else if (endMonth == month_num) {
                    setReDay(year_, month_num, 1, endDay, list_big, list_little)
                } else {
                    setReDay(year_, month_num, 1, 31, list_big, list_little)
                }
            } else if (year_ == startYear) {
                val month_num: Int = month_ + startMonth - 1
                if (month_num == startMonth) {
                    setReDay(year_, month_num, startDay, 31, list_big, list_little)
                } else {
                    setReDay(year_, month_num, 1, 31, list_big, list_little)
                }
            } else if (year_ == endYear) {
                if (month_ == endMonth) {
                    setReDay(year_, wv_month.currentItem + 1, 1, endDay, list_big, list_little)
                } else {
                    setReDay(year_, wv_month.currentItem + 1, 1, 31, list_big, list_little)
                }
            } else {
                setReDay(year_, month_, 1, 31, list_big, list_little)
            }

            if (mSelectChangeCallback != null){
                mSelectChangeCallback?.onTimeSelectChanged()
            }
        }


    }

    /**
     * Reads the displayed values from the adapters rather than the indices, zero-padded. For
     * example, year 1995, month 6, day 5 gives 1995-06-05.
     */
    fun getTime(): String {
        val year = wv_year.adapter.getItem(wv_year.currentItem) as Int
        val month = (wv_month.adapter.getItem(wv_month.currentItem) as Int )
        val day = wv_day.adapter.getItem(wv_day.currentItem) as Int
        val monthNew = String.format("%02d", month)
        val dayStr = String.format("%02d", day)
        return year.toString() + "-" + monthNew + "-" + dayStr
    }

    /**
     * Rebuilds the day adapter for the given month and year, cutting endD to the month's length.
     * It then keeps the previous day index, not the day value, so when startD changes between
     * adapters the shown day shifts.
     */
    private fun setReDay(
        year_num: Int, monthNum: Int, startD: Int, endD: Int,
        list_big: MutableList<String>, list_little: MutableList<String>
    ) {
        val currentItem: Int = wv_day.currentItem
        if (list_big.contains(monthNum.toString())) {
            var dParam = endD
            if (dParam > 31) dParam = 31
            wv_day.adapter = NumericWheelAdapter(startD, dParam)
        } else if (list_little.contains(monthNum.toString())) {
            var dParam = endD
            if (dParam > 30) dParam = 30
            wv_day.adapter = NumericWheelAdapter(startD, dParam)
        } else {
            if ((year_num % 4 == 0 && year_num % 100 != 0
                        || year_num % 400 == 0)
            ) {
                var dParam = endD
                if (dParam > 29) dParam = 29
                wv_day.adapter = NumericWheelAdapter(startD, dParam)
            } else {
                var dParam = endD
                if (dParam > 28) dParam = 28
                wv_day.adapter = NumericWheelAdapter(startD, dParam)
            }
        }
        var day = currentItem

        // The index is kept if it still fits, otherwise it moves to the last day. For example,
        // index 30 (31st) on moving to a common-year February with days 1..28 becomes index 27,
        // the 28th.
        if (currentItem > wv_day.adapter.itemsCount - 1) {
            day = wv_day.adapter.itemsCount - 1
        }

        wv_day.currentItem = day
    }


    /**
     * Applies the same look to each wheel: three visible rows, bold 20-size text and faded outer
     * rows.
     */
    private fun changeWheelView(wheelView:WheelView){
        wheelView.setDividerColor(0) //去除分割线的覆盖颜色
        wheelView.setTextColorOut(android.graphics.Color.parseColor("#FFB4B4B4"))
        wheelView.setTextColorCenter(android.graphics.Color.parseColor("#000000"))
        wheelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        wheelView.setItemsVisibleCount(3)
        wheelView.setAlphaGradient(true) //设置条目过渡颜色
        wheelView.setTextXOffset(0)

        wheelView.setTextSize(20f)

        wheelView.setLineSpacingMultiplier(2.5f)
    }

}
