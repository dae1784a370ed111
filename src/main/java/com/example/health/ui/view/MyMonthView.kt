/*
 * Draws each day cell of the haibin CalendarView month grid, with all drawing done in onDrawText.
 * The paints are configured once in init and reused for every cell. For each day, onDrawText first
 * measures the day number. It then picks one of three styles: a plain filled box, a coloured box
 * with a random overlay image, or bare text. After that it can add a selection outline and, on the
 * 1st, a month label pill at the top of the view. The selection, scheme and click hooks draw or do
 * nothing.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.example.health.R
import com.example.health.common.dp2pxFloat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class MyMonthView(context: Context) : MonthView(context) {

    var mDayBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mColorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mMonthPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mSchemeTextPaint: Paint = Paint()
    /**
     * Scratch rectangle overwritten by getTextBounds on every onDrawText call; its height
     * positions every box and the overlay image.
     */
    var mBound = Rect()
    var mMonthStringBound = Rect()
    var mSelectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stroke-only paint, 2dp wide, used in onDrawText for the outline around the selected day.
     */
    var mSchemeBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        mDayBgPaint.color = Color.parseColor("#FFF0FBF3")
        mColorPaint.color = Color.parseColor("#FF3ACD9C")
        mMonthPaint.color = Color.parseColor("#ffffff")
        mSelectPaint.color = Color.parseColor("#FF3ACD9C")

        mMonthPaint.textSize = dp2pxFloat(10f)

        mSchemeTextPaint.color = Color.parseColor("#000000")
        mSchemeTextPaint.textAlign = Paint.Align.CENTER
        mSchemeTextPaint.isFakeBoldText = true
        mMonthPaint.isFakeBoldText = true

        mSchemeBgPaint.color = Color.parseColor("#FF3ACD9C")
        mSchemeBgPaint.style = Paint.Style.STROKE
        mSchemeBgPaint.strokeWidth = dp2pxFloat(2f)
    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        return false
    }

    // Picks one of the scheme overlay images at random
    private fun getSchemeFgBitmap(): Bitmap {
        val r = context.resources
        val resIds = intArrayOf(
            R.drawable.scheme_text_fg_3,
            R.drawable.scheme_text_fg_2,
            R.drawable.scheme_text_fg_1
        )
        // Picks index 0, 1 or 2 uniformly, so a scheme day's overlay can change on every redraw. A
        // new Bitmap is decoded on each call; onDrawText recycles it right after drawing.
        return BitmapFactory.decodeResource(r, resIds[(0..2).random()])
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // cx is the horizontal centre of the cell. top adds a fixed 15dp drop to a sixth of the
        // cell height, which is integer-divided. For example, at mItemHeight 120 and 3x density,
        // top = y - 20 + 45 = y + 25.
        val cx = x + mItemWidth / 2
        val top = y - mItemHeight / 6 + dp2pxFloat(15F)
        // The text bounds give the glyph height, for every box below. The 34dp box with 8dp corners
        // is centred on the baseline minus half that height, so it surrounds the digits.
        mCurMonthTextPaint.getTextBounds(calendar.day.toString(), 0, calendar.day.toString().length, mBound)
        // Only current-month days get a box. A day with a scheme outside the current month falls
        // through to the text-only else branch.
        if (calendar.isCurrentMonth && !hasScheme) {

            canvas.drawRoundRect(
                cx - dp2pxFloat(17F),
                top + mTextBaseLine - mBound.height() / 2 - dp2pxFloat(17F),
                cx + dp2pxFloat(17F),
                top + mTextBaseLine - mBound.height() / 2 + dp2pxFloat(17F),
                dp2pxFloat(8F), dp2pxFloat(8F),
                mDayBgPaint
            )
            // The paint is chosen in order: today, then current month, then other month. Inside
            // this branch isCurrentMonth is already true, so the other-month paint is never picked
            // here.
            canvas.drawText(
                calendar.day.toString(), cx.toFloat(), top + mTextBaseLine,
                if (calendar.isCurrentDay) mCurDayTextPaint else
                    if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        } else if (hasScheme && calendar.isCurrentMonth) {
            canvas.drawRoundRect(
                cx.toFloat() - dp2pxFloat(17F),
                top +mTextBaseLine - mBound.height() / 2 - dp2pxFloat(17F),
                cx.toFloat() + dp2pxFloat(17F),
                top +mTextBaseLine - mBound.height() / 2 + dp2pxFloat(17F),
                dp2pxFloat(8F), dp2pxFloat(8F),
                mColorPaint
            )

            // Copies the size on each draw so scheme day numbers match the plain current-month
            // numbers.
            mSchemeTextPaint.textSize = mCurMonthTextPaint.textSize
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                top + mTextBaseLine,
                mSchemeTextPaint
            )
            val fgBitmap = getSchemeFgBitmap()
            // The image is centred on the same point as the box: x is cx minus half its width, and
            // y is the box's vertical centre minus half its height.
            canvas.drawBitmap(
                fgBitmap,
                cx - fgBitmap.width / 2f,
                top + mTextBaseLine - mBound.height() / 2 - fgBitmap.height / 2, mColorPaint
            )
            // The bitmap is freed as soon as it is drawn, because getSchemeFgBitmap decodes a new
            // one every time.
            fgBitmap.recycle()
        } else {
            canvas.drawText(
                calendar.day.toString(), cx.toFloat(), top + mTextBaseLine,
                if (calendar.isCurrentDay) mCurDayTextPaint else
                    if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }

        // Drawn after the day's fill and text so the 2dp outline sits on top, with the same 34dp
        // box geometry as the fills.
        if (isSelected) {
            canvas.drawRoundRect(
                cx.toFloat() - dp2pxFloat(17F),
                top +mTextBaseLine - mBound.height() / 2 - dp2pxFloat(17F),
                cx.toFloat() + dp2pxFloat(17F),
                top +mTextBaseLine - mBound.height() / 2 + dp2pxFloat(17F),
                dp2pxFloat(8F), dp2pxFloat(8F),
                mSchemeBgPaint
            )
        }

        // Month label above the first day of the month
        if (calendar.isCurrentMonth && calendar.day == 1) {
            val text = getMonthString(calendar.month)
            mMonthPaint.getTextBounds(text, 0, text.length, mMonthStringBound)
            // The pill's vertical span is fixed at 8dp to 24dp from the canvas top, not from y.
            // Its width is the text width plus 8dp. For example, text 60px wide at 3x density
            // gives 84px, spanning cx±42.
            canvas.drawRoundRect(
                cx.toFloat() - (mMonthStringBound.width() + dp2pxFloat(8f)) / 2,
                dp2pxFloat(8f),
                cx.toFloat() + (mMonthStringBound.width() + dp2pxFloat(8f)) / 2,
                dp2pxFloat(24f),
                dp2pxFloat(4f),
                dp2pxFloat(4f),
                mColorPaint
            )
            // mMonthPaint keeps the default left alignment, so x is moved back by half the text
            // width. The baseline at 15dp plus half the text height roughly centres the text in
            // the pill, whose middle is at 16dp.
            canvas.drawText(
                text,
                cx - mMonthStringBound.width() / 2f,
                dp2pxFloat(15f) + mMonthStringBound.height() / 2f,
                mMonthPaint
            )
        }
    }

    /**
     * Maps 1 to 12 to a month label; any other number yields an empty string, which produces a
     * zero-width pill.
     */
    private fun getMonthString(monthInt: Int): String {
        return when (monthInt) {
            1 -> {
                "一月"
            }
            2 -> {
                "二月"
            }
            3 -> {
                "三月"
            }
            4 -> {
                "四月"
            }
            5 -> {
                "五月"
            }
            6 -> {
                "六月"
            }
            7 -> {
                "七月"
            }
            8 -> {
                "八月"
            }
            9 -> {
                "九月"
            }
            10 -> {
                "十月"
            }
            11 -> {
                "十一月"
            }
            12 -> {
                "十二月"
            }
            else -> {
                ""
            }
        }
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }

    override fun onClick(v: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

}
