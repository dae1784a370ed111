/*
 * Hour-and-minute picker built from two WheelViews in an inflated layout. init styles both wheels
 * and sets them to the current time. setTime moves them to a given Date's time, and getTime reads
 * the selection back as an "HH:mm" string. Scrolling either wheel notifies mSelectChangeCallback,
 * if one is set.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.bigkoo.pickerview.listener.ISelectTimeCallback
import com.contrarywind.view.WheelView
import com.example.health.R
import java.util.Calendar
import java.util.Date

class MyTimeWheelView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    private lateinit var wv_hour: WheelView
    private lateinit var wv_minute: WheelView

    private var mSelectChangeCallback: ISelectTimeCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.pickerview_time_custom_options, this)
        wv_hour = findViewById(R.id.hour)
        wv_minute = findViewById(R.id.minute)

        changeWheelView(wv_hour)
        changeWheelView(wv_minute)
        // Starts the wheels at the device's current hour and minute.
        setSolar(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE))
    }

    fun setTime(date: Date) {
        val cal = Calendar.getInstance()
        cal.time = date
        setSolar(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
    }

    /**
     * Installs new 0–23 and 0–59 adapters and re-attaches the listeners on every call. Because
     * both ranges start at 0, item index equals value; for example, 14:30 selects items 14 and 30.
     */
    private fun  setSolar(hour: Int, minute: Int) {
        wv_hour.adapter = NumericWheelAdapter(0, 23)
        wv_hour.currentItem = hour - 0

        wv_minute.adapter = NumericWheelAdapter(0, 59)
        wv_minute.currentItem = minute

        wv_hour.setOnItemSelectedListener {
            mSelectChangeCallback?.onTimeSelectChanged()
        }
        wv_minute.setOnItemSelectedListener {
            mSelectChangeCallback?.onTimeSelectChanged()
        }
    }

    fun getTime(): String {
        // The casts to Int rely on the NumericWheelAdapter items installed in setSolar.
        val selectedHour = wv_hour.adapter.getItem(wv_hour.currentItem) as Int
        val selectedMinute = wv_minute.adapter.getItem(wv_minute.currentItem) as Int
        // Zero-pads both parts; for example, hour 9 and minute 5 give "09:05".
        return String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute)
    }

    private fun changeWheelView(wheelView: WheelView) {
        // A divider colour of 0 is fully transparent, so no divider lines show. Three visible
        // items with alpha gradient show the choice plus one faded neighbour on each side.
        wheelView.setDividerColor(0)
        wheelView.setTextColorOut(Color.parseColor("#FFB4B4B4"))
        wheelView.setTextColorCenter(Color.parseColor("#000000"))
        wheelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        wheelView.setItemsVisibleCount(3)
        wheelView.setAlphaGradient(true)
        wheelView.setTextXOffset(0)
        wheelView.setTextSize(20F)
        wheelView.setLineSpacingMultiplier(2.5F)
    }
}
