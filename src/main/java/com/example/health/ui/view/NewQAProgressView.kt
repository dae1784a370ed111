/*
 * Semicircular gauge showing current out of a maximum of 100. onMeasure forces the height to half
 * the width and builds a five-colour gradient for the foreground paint. onDraw then draws a grey
 * 16dp half-arc and a narrower 10dp coloured arc whose sweep is proportional to the value. It
 * finishes with 37 tick marks. setValue stores the value and triggers a redraw.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.example.health.common.dp2pxFloat

class NewQAProgressView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private val mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mFgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidth = dp2pxFloat(10f)

    private val max = 100
    private var current = 0

    init {
        mBgPaint.color = Color.parseColor("#FFE5E5E5")
        mBgPaint.strokeCap = Paint.Cap.SQUARE
        mBgPaint.strokeWidth = dp2pxFloat(16f)
        mBgPaint.style = Paint.Style.STROKE

        mLinePaint.color = Color.parseColor("#FF979797")
        mLinePaint.strokeCap = Paint.Cap.SQUARE
        mLinePaint.strokeWidth = dp2pxFloat(1f)
        mLinePaint.style = Paint.Style.STROKE

        mFgPaint.strokeCap = Paint.Cap.SQUARE
        mFgPaint.strokeWidth = strokeWidth
        mFgPaint.style = Paint.Style.STROKE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a width of 600 gives a height of 300. The arcs use a 600×600 oval, so only
        // its upper half falls inside the view.
        setMeasuredDimension(measuredWidth, measuredWidth / 2)
        val colors = arrayOf(
            Color.parseColor("#FFFF2B23"),
            Color.parseColor("#FFFFA53C"),
            Color.parseColor("#FFFFDE33"),
            Color.parseColor("#FF77FF46"),
            Color.parseColor("#FF26E193")
        )
        // Colours are evenly spaced because positions is null. The gradient runs only from x = 0
        // to half the width, and CLAMP paints everything right of the middle in the last colour.
        mFgPaint.shader = LinearGradient(0f, 0f, (measuredWidth / 2).toFloat(), 0f, colors.toIntArray(), null, Shader.TileMode.CLAMP)
    }

    fun setValue(value: Int) {
        current = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // On Android 0° is at 3 o'clock and sweeps go clockwise. Starting at 180° and sweeping
        // 180° traces the top half from left to right.
        canvas?.drawArc(
            dp2pxFloat(0f),
            dp2pxFloat(0f),
            measuredWidth.toFloat(),
            measuredWidth.toFloat(),
            180F,
            180F,
            false,
            mBgPaint
        )

        val realCurrent = current *1.0F
        // For example, a value of 50 gives per = 0.5 and a 90° sweep ending at the top. Values are
        // not clamped, so 150 would sweep 270°.
        val per = realCurrent / max

        canvas?.drawArc(
            dp2pxFloat(0f),
            dp2pxFloat(0f),
            measuredWidth.toFloat(),
            measuredWidth.toFloat(),
            180F,
            180 * per,
            false,
            mFgPaint
        )

        // 画出刻度线
        (0.. 36).forEach {
            // it runs 0..36, so angle goes from -90 to 90 in 5° steps, giving 37 ticks. Each
            // vertical tick at the top, 18dp to 24dp down, is rotated about the circle centre. -90
            // lands at 9 o'clock and 90 at 3 o'clock.
            val angle = -90 + it * 5
            // Saving and restoring around each rotation stops the rotations from adding up across
            // ticks.
            canvas?.save()
            canvas?.rotate(angle.toFloat(), measuredWidth/2F, measuredWidth/2F)
            canvas?.drawLine(measuredWidth/2F, dp2pxFloat(18f), measuredWidth/2F, dp2pxFloat(24f), mLinePaint)
            canvas?.restore()
        }
    }

}
