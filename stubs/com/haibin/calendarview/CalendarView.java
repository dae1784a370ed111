/* Stand-in for haibin's CalendarView (not served by the registry): shows one month at a time in
 * the MonthView subclass named by the layout attribute app:month_view, keeps the selected day and
 * the scheme (marked) days, and moves to the next or previous month on a horizontal swipe, telling
 * the OnMonthChangeListener. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private final int touchSlop;
    private MonthView monthView;
    private OnMonthChangeListener onMonthChangeListener;
    private Calendar selectedCalendar;
    private int shownYear;
    private int shownMonth;

    private float downX;
    private float downY;
    private boolean swiping;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Calendar today = today();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        selectedCalendar = today;
        String monthViewClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "month_view");
        if (monthViewClass != null && !isInEditMode()) {
            try {
                monthView = (MonthView) Class.forName(monthViewClass)
                        .getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("app:month_view must name a MonthView subclass: " + monthViewClass, e);
            }
            monthView.mCalendarView = this;
            // Only the month view is added here. The library also puts a week bar of day names
            // above the months.
            addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void clearSchemeDate() {
        schemeDates.clear();
        refreshMonthView();
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        schemeDates.put(calendar.toString(), calendar);
        refreshMonthView();
    }

    int getShownYear() {
        return shownYear;
    }

    /** 1 to 12. */
    int getShownMonth() {
        return shownMonth;
    }

    boolean hasScheme(Calendar calendar) {
        return schemeDates.containsKey(calendar.toString());
    }

    /** Selects a day; a day of another month also brings that month into view. */
    void selectDay(Calendar calendar) {
        selectedCalendar = day(calendar.getYear(), calendar.getMonth(), calendar.getDay(),
                calendar.getYear(), calendar.getMonth());
        if (calendar.getYear() != shownYear || calendar.getMonth() != shownMonth) {
            showMonth(calendar.getYear(), calendar.getMonth(), false);
        }
        refreshMonthView();
    }

    /** Builds a day with its flags set for the month shown as shownYear/shownMonth. */
    static Calendar day(int year, int month, int dayOfMonth, int shownYear, int shownMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        calendar.setCurrentMonth(year == shownYear && month == shownMonth);
        calendar.setCurrentDay(calendar.equals(today()));
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setCurrentMonth(true);
        calendar.setCurrentDay(true);
        return calendar;
    }

    /**
     * Shows another month. When moveSelection is set, the selection moves to today in today's
     * month and to the 1st in any other month, as the library does when paging.
     */
    private void showMonth(int year, int month, boolean moveSelection) {
        shownYear = year;
        shownMonth = month;
        if (moveSelection) {
            Calendar today = today();
            boolean thisMonth = today.getYear() == year && today.getMonth() == month;
            selectedCalendar = thisMonth ? today : day(year, month, 1, year, month);
        }
        refreshMonthView();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void showNextMonth() {
        // Paging here has no bounds in either direction. The library keeps to a minimum and
        // maximum date range.
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1, true);
    }

    private void showPreviousMonth() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1, true);
    }

    private void refreshMonthView() {
        if (monthView != null) {
            monthView.invalidate();
        }
    }

    /** Takes over a touch from the month view once it turns into a horizontal swipe. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startSwipeIfHorizontal(event);
                break;
            default:
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startSwipeIfHorizontal(event);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // Here a month changes only on release, once the swipe has passed a sixth of the
                // width, and nothing slides. The library pages months in a pager that follows the
                // finger.
                if (swiping && Math.abs(dx) > getWidth() / 6f) {
                    if (dx < 0) {
                        showNextMonth();
                    } else {
                        showPreviousMonth();
                    }
                }
                swiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startSwipeIfHorizontal(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        float dy = Math.abs(event.getY() - downY);
        if (!swiping && dx > touchSlop && dx > dy) {
            swiping = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
