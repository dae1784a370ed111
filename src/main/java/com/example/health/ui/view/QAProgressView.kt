/*
 * Draws a semicircular progress gauge: a dark half-ring as the background, with a gradient arc
 * over it whose sweep is current out of max. onMeasure forces the height to half the width and
 * rebuilds the gradient for that width. setValue stores a new value and redraws.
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

/**
 * 半圆弧形进度控件
 */
class QAProgressView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    private val mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mFgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mRadius: Float = dp2pxFloat(134F)
    private val strokeWidth: Float = dp2pxFloat(10F)
    private val max = 100
    /**
     * Starts at 90, so the arc shows 90% until setValue is called. The value is not clamped, so
     * anything above 100 sweeps past the half circle.
     */
    private var current = 90

    init {
        mBgPaint.apply {
            color=Color.parseColor("#FF141517")
            strokeCap = Paint.Cap.ROUND
            strokeWidth=this@QAProgressView.strokeWidth
            style = Paint.Style.STROKE
        }
        mFgPaint.apply {
            strokeCap = Paint.Cap.ROUND
            strokeWidth=this@QAProgressView.strokeWidth
            style = Paint.Style.STROKE
        }
    }


    /**
     * 高度取宽度的一半，并按宽度设置前景渐变
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is always half the measured width, whatever height the parent offers.
        setMeasuredDimension(measuredWidth, measuredWidth/2)
        val startColor = Color.parseColor("#FFFF3E3E")
        val endColor = Color.parseColor("#FFA0DF43")
        // The gradient runs from red to green across only the left half of the width. CLAMP keeps
        // the end colour over the right half.
        mFgPaint.shader = LinearGradient(0F,0F,(measuredWidth/2).toFloat(),0F,
            startColor,
            endColor, Shader.TileMode.CLAMP)
    }

    /**
     * 设置当前进度
     */
    fun setValue(value: Int) {
        current = value
        invalidate()//更新值
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        /**
         * canvas.drawArc 这是画背景的弧形
         */

        canvas?.drawArc(
          strokeWidth,strokeWidth/2, measuredWidth - strokeWidth,
            measuredWidth - 2 * strokeWidth,
            180F, 180F,false, mBgPaint
        )
        /**
         * 画前景
         */
        val percent = current / (max * 1f)
        // Both arcs start at 180° (the left side) and sweep clockwise over the top. Multiplying
        // max by 1f avoids integer division. For example, current 45 gives a percent of 0.45 and a
        // sweep of 81°.
        canvas?.drawArc(
            strokeWidth,strokeWidth/2, measuredWidth - strokeWidth,
            measuredWidth - 2 * strokeWidth,
            180F, 180 * percent,false, mFgPaint
        )
    }

}
