/* Stand-in for haibin's CalendarView MonthView (not served by the registry): draws the shown month
 * of its CalendarView as six weeks of seven days, Sunday first, by calling the subclass's
 * onDrawSelected, onDrawScheme and onDrawText for each day. A click selects the day under it. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View implements View.OnClickListener, View.OnLongClickListener {
    /**
     * This stub always shows six weeks starting on Sunday. The library lets the layout choose the
     * first day of the week and whether weeks outside the shown month appear.
     */
    private static final int WEEKS = 6;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Set by the CalendarView that shows this view. */
    CalendarView mCalendarView;

    private float mX;
    private float mY;

    public MonthView(Context context) {
        super(context);
        float textSize = dp(16);
        // The text colours and size are fixed here. The library takes them from the CalendarView's
        // layout attributes.
        setUpTextPaint(mCurMonthTextPaint, 0xFF111111, textSize);
        setUpTextPaint(mCurDayTextPaint, Color.RED, textSize);
        setUpTextPaint(mOtherMonthTextPaint, 0xFFE1E1E1, textSize);
        mItemHeight = (int) dp(56);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    /** Returns whether onDrawScheme should still run for a selected day that has a scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private static void setUpTextPaint(Paint paint, int color, float textSize) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setFakeBoldText(true);
        paint.setTextSize(textSize);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The 42 days shown, starting with the Sunday on or before the 1st. */
    private List<Calendar> shownDays() {
        int year = mCalendarView.getShownYear();
        int month = mCalendarView.getShownMonth();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - date.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < WEEKS * 7; i++) {
            days.add(CalendarView.day(date.get(java.util.Calendar.YEAR),
                    date.get(java.util.Calendar.MONTH) + 1, date.get(java.util.Calendar.DAY_OF_MONTH), year, month));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(WEEKS * mItemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCalendarView == null) {
            return;
        }
        Calendar selected = mCalendarView.getSelectedCalendar();
        List<Calendar> days = shownDays();
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = getPaddingTop() + (i / 7) * mItemHeight;
            boolean isSelected = calendar.equals(selected);
            boolean hasScheme = mCalendarView.hasScheme(calendar);
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** Selects the day under the last touch. */
    @Override
    public void onClick(View v) {
        if (mCalendarView == null || mItemWidth <= 0) {
            return;
        }
        int column = (int) ((mX - getPaddingLeft()) / mItemWidth);
        int row = (int) ((mY - getPaddingTop()) / mItemHeight);
        if (column >= 0 && column < 7 && row >= 0 && row < WEEKS) {
            mCalendarView.selectDay(shownDays().get(row * 7 + column));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
