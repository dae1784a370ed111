/*
 * TextView that paints its text with a horizontal gradient from fromColor to toColor across the
 * view's width. Each onDraw rebuilds the gradient from the measured width, sets it as the shader
 * on the TextView's own paint, and draws the text itself, centered by its measured bounds. Changes
 * to either color therefore show on the next draw.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientColorTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs){
    private lateinit var mLinearGradient:LinearGradient
    private val mTextBound = Rect()
    var fromColor:Int = Color.parseColor("#41E0D0")
    var toColor:Int = Color.parseColor("#A0E041")

    override fun onDraw(canvas: Canvas) {
        val width: Int = getMeasuredWidth()

        // The gradient spans x = 0 to the width; for a width of 300 px, fromColor sits at 0 and
        // toColor at 300, and MIRROR only affects points beyond that span.
        mLinearGradient = LinearGradient(0f, 0f, width.toFloat(), 0f, fromColor, toColor, Shader.TileMode.MIRROR)

        //获取到当前TextView的画笔
        paint.apply {
            getTextBounds(text.toString(), 0, text.toString().length, mTextBound)
            shader = mLinearGradient
            //拿到Textview上绘制的文本
            canvas.drawText(text.toString(), measuredWidth / 2 - mTextBound.width() / 2f, measuredHeight / 2f + mTextBound.height() / 2, this)

        }
    }
}
