/*
 * Draws starsNum empty stars in a row, then paints the filled drawable over each one, clipped to
 * the share of the mark that star holds. Sizes and drawables come from the star styleable
 * attributes, with built-in defaults. setMark clamps the value and requests a redraw. onMeasure
 * sizes the view to fit the row plus its padding.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.example.health.R
import com.example.health.common.dp2px

/**
 * A row of starsNum stars; the mark fills them from the left, e.g. 3.5 fills three and a half.
 */
class StarView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private val starsNum: Int
    private val starDistance: Int
    private val starWidth: Int
    private val starHeight: Int
    // Empty star
    private val starBackground: Drawable?
    // Filled star
    private val starDrawBackground: Drawable?
    private var mark = 0f

    init {
        // Each unset attribute takes its default, and the drawables fall back to the app's star
        // icons; the typed array is recycled once all values are read.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.star)
        starsNum = a.getInt(R.styleable.star_starsNum, 5)
        starDistance = a.getDimensionPixelSize(R.styleable.star_starDistance, dp2px(2f))
        starWidth = a.getDimensionPixelSize(R.styleable.star_starWidth, dp2px(12f))
        starHeight = a.getDimensionPixelSize(R.styleable.star_starHeight, dp2px(12f))
        starBackground = a.getDrawable(R.styleable.star_starBackground)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_purchasing_star)
        starDrawBackground = a.getDrawable(R.styleable.star_starDrawBackground)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_purchasing_star_p)
        a.recycle()
    }

    fun setMark(mark: Float) {
        // Clamped to 0..starsNum, so with five stars a mark of 7 draws as 5 and -1 draws as 0.
        this.mark = mark.coerceIn(0f, starsNum.toFloat())
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five 12 px stars with 2 px gaps need 5*12 + 4*2 = 68 px plus padding; the coerce stops
        // the gap count going negative when starsNum is 0.
        val w = paddingLeft + paddingRight + starsNum * starWidth + (starsNum - 1).coerceAtLeast(0) * starDistance
        val h = paddingTop + paddingBottom + starHeight
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until starsNum) {
            // Star i starts after the padding plus i steps of one star width and one gap.
            val left = paddingLeft + i * (starWidth + starDistance)
            starBackground?.setBounds(left, paddingTop, left + starWidth, paddingTop + starHeight)
            starBackground?.draw(canvas)
            // The part of the mark that falls on this star, 0..1
            val fill = (mark - i).coerceIn(0f, 1f)
            if (fill > 0f && starDrawBackground != null) {
                // save and restore limit each clip to one star, so it never cuts into the next
                // one.
                canvas.save()
                // Mark 3.5 gives star 3 a fill of 0.5, so only the left half of its filled
                // drawable shows.
                canvas.clipRect(left, paddingTop, left + (starWidth * fill).toInt(), paddingTop + starHeight)
                starDrawBackground.setBounds(left, paddingTop, left + starWidth, paddingTop + starHeight)
                starDrawBackground.draw(canvas)
                canvas.restore()
            }
        }
    }
}
