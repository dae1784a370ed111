package com.example.health.ui.view

import android.content.Context
import android.util.AttributeSet
import com.example.health.R

/**
 * The birthday wheels of the onboarding guide, in the guide's own picker layout.
 */
class GuideBirthdayWheelView(context: Context, attributeSet: AttributeSet?) :
    MyBirthdayWheelView(context, attributeSet, R.layout.guide_pickerview_custom_options) {

    /**
     * The picked date as yyyy-MM-dd.
     */
    fun getDate(): String = getTime()
}
