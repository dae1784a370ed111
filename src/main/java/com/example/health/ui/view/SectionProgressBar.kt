/*
 * Draws a segmented progress bar: sectionCount rounded bars of equal width separated by gaps, with
 * the first progressCount bars in the primary color and the rest in a dark background color. Both
 * counts come from XML attributes, defaulting to 5 and 0, and can be changed later. Sizes are
 * worked out in onMeasure from the measured size, where the gap is set equal to the bar height.
 * For example, width 300 and height 4 with 5 sections gives a gap of 4 and a section width of (300
 * - 4 × 4) / 5 = 56.8.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.example.health.R
import com.example.health.common.dp2px

class SectionProgressBar(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    private var sectionCount: Int = 5
    private var progressCount: Int = 0
    private val bgPaint: Paint = Paint()
    private val fgPaint: Paint = Paint()
    /**
     * The 4dp value is kept only until the first measure, which replaces it with the view height.
     */
    private var sectionSpacing: Float = 4F.dp2px().toFloat()
    private var sectionWidth: Float = 0F

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SectionProgressBar)
        sectionCount = typedArray.getInt(R.styleable.SectionProgressBar_sectionCount,5)
        progressCount = typedArray.getInt(R.styleable.SectionProgressBar_progressCount, 0)
        typedArray.recycle()
        bgPaint.style = Paint.Style.FILL
        bgPaint.flags = Paint.ANTI_ALIAS_FLAG
        bgPaint.color = Color.parseColor("#FF323235")
        bgPaint.strokeCap = Paint.Cap.ROUND

        fgPaint.style = Paint.Style.FILL
        fgPaint.flags = Paint.ANTI_ALIAS_FLAG
        fgPaint.color = resources.getColor(R.color.primary_color)
        fgPaint.strokeCap = Paint.Cap.ROUND
    }

    fun setProgressCount(count: Int) {
        progressCount = count
        invalidate()
    }

    fun setSectionCount(count: Int) {
        sectionCount = count
        // Recomputes from the last measured width, so a call made before the first measure is
        // overwritten when onMeasure runs.
        sectionWidth = (measuredWidth.toFloat() - (sectionCount - 1) * sectionSpacing) / sectionCount
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        bgPaint.strokeWidth = measuredHeight.toFloat()
        fgPaint.strokeWidth = measuredHeight.toFloat()
        // The gap between sections tracks the bar height.
        sectionSpacing = fgPaint.strokeWidth
        sectionWidth = (measuredWidth.toFloat() - (sectionCount - 1) * sectionSpacing) / sectionCount
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        for (i in 0 until sectionCount) {
            val left = i * (sectionWidth + sectionSpacing)
            // A progressCount at or above sectionCount fills every section; zero or a negative
            // value fills none.
            if (i < progressCount) {
                // Corner radii equal the full height, and each section spans the whole view
                // height.
                canvas?.drawRoundRect(left,0F,left+sectionWidth,measuredHeight.toFloat(),measuredHeight.toFloat(),measuredHeight.toFloat(),fgPaint)
            } else {
                canvas?.drawRoundRect(left,0F,left+sectionWidth,measuredHeight.toFloat(),measuredHeight.toFloat(),measuredHeight.toFloat(),bgPaint)
            }
        }
    }
}
