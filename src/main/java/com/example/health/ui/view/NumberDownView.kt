/*
 * Plays a 3-2-1 countdown on a black background. A single ValueAnimator, started in the
 * constructor, runs one cycle per digit and rescales the digit's text size on every frame, and
 * onDraw then paints the digit. The shared state is count: each repeat lowers it, and the end
 * callback sets it to -1 so nothing is drawn, then fires the end listener. The animation starts as
 * soon as the view is constructed, so setOnEndListener has to be called before the last cycle
 * finishes.
 */
package com.example.health.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.example.health.common.dp2pxFloat

/**
 * 开始训练 3 2 1 数字缩放动画
 */
class NumberDownView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    private var mNumberPaint: Paint

    private var currentValue: Float = 0F
    /**
     * Also sets the repeat count, so a start value of 3 gives three cycles that show 3, 2 and 1.
     */
    private var count = 3
    private val textRect = Rect()
    private var onEndListener: (() -> Unit)? = null

    /**
     * 设置结束监听
     */
    fun setOnEndListener(block: () -> Unit) {
        onEndListener = block
    }

    init {
        mNumberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeCap = Paint.Cap.BUTT
        }

    }

    var animator: ValueAnimator

    init {
        // The animated value runs from -0.3 to 1 in every cycle. It is used both as the text-size
        // scale and as the factor on the vertical position.
        animator = ValueAnimator.ofFloat(-0.3F, 1F)
        animator.apply {
            // 1001 ms per cycle, so three digits take about three seconds in total.
            duration = 1001
            repeatCount = count - 1
            interpolator = FastOutSlowInInterpolator()
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                currentValue = it.animatedValue as Float
                mNumberPaint.apply {
                    textSize = currentValue * dp2pxFloat(120F)
                }
                // Only the first character is measured, which is enough for single-digit counts.
                mNumberPaint.getTextBounds(count.toString(), 0, 1, textRect)
                postInvalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Setting count to -1 makes the count >= 0 check in onDraw skip drawing.
                    count = -1
                    onEndListener?.invoke()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    count -= 1
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawColor(Color.BLACK)
        val textX = (measuredWidth - textRect.width()) / 2F
        // The text is centred from its bounds, and the baseline is then scaled by currentValue.
        // For example, with a height of 800 and a text height of 100, textY is 450, so at a value
        // of 0.5 the baseline sits at 225.
        val textY = (measuredHeight + textRect.height()) / 2F
        if (count >= 0) {
            canvas?.drawText(count.toString(), textX, textY * currentValue, mNumberPaint)
        }
    }


}
