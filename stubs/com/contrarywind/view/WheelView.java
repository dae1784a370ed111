/* Stand-in for Android-PickerView's WheelView (not served by the registry): a vertical list of
 * adapter items with the current one in the middle. Dragging, or tapping a row above or below,
 * moves the selection and reports it to the OnItemSelectedListener; setCurrentItem does not. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

// The adapter is a raw type, as in the library, so Kotlin sees the same getAdapter/setAdapter pair.
@SuppressWarnings("rawtypes")
public class WheelView extends View {

    /**
     * Unlike the library's WheelView, which bends its rows round a drum and keeps scrolling after
     * a fling, this one draws the rows flat and evenly spaced, and a drag moves the selection only
     * as far as the finger travelled before it snaps to the nearest row.
     */
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final int touchSlop;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private boolean alphaGradient;

    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(20f);
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    /** The stored index, kept inside the adapter's range. */
    public final int getCurrentItem() {
        if (adapter == null) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        outerPaint.setColor(textColorOut);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        centerPaint.setColor(textColorCenter);
        invalidate();
    }

    public final void setTypeface(Typeface font) {
        outerPaint.setTypeface(font);
        centerPaint.setTypeface(font);
        requestLayout();
        invalidate();
    }

    /** An even count is raised to the next odd one, so one row sits in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    /** The size is in dp, as in the library. */
    public final void setTextSize(float size) {
        if (size > 0) {
            float px = getResources().getDisplayMetrics().density * size;
            outerPaint.setTextSize(px);
            centerPaint.setTextSize(px);
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    /**
     * The row height: the line spacing times the height of two CJK characters, as the library
     * measures it, or of the font's line when no CJK glyphs are available.
     */
    private float itemHeight() {
        centerPaint.getTextBounds("星期", 0, 2, textBounds);
        float textHeight = textBounds.height() > 0 ? textBounds.height() : centerPaint.descent() - centerPaint.ascent();
        return lineSpacingMultiplier * (textHeight + 2);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Integers below 10 are shown with a leading zero, as the library does. */
    private String itemText(int index) {
        Object item = adapter.getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof Integer && (Integer) item >= 0 && (Integer) item < 10) {
            return "0" + item;
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        if (Color.alpha(dividerPaint.getColor()) != 0) {
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        }
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // position is the fractional index under the centre line while a drag is under way.
        float position = getCurrentItem() - dragOffset / itemHeight;
        int half = itemsVisibleCount / 2 + 1;
        int nearest = Math.round(position);
        for (int i = nearest - half; i <= nearest + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            float distance = i - position;
            float rowCenter = centerY + distance * itemHeight;
            Paint paint = i == nearest ? centerPaint : outerPaint;
            int baseAlpha = Color.alpha(paint.getColor());
            if (alphaGradient && i != nearest) {
                float fade = Math.max(0f, 1f - Math.abs(distance) / half);
                paint.setAlpha((int) (baseAlpha * fade));
            }
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(itemText(i), centerX, baseline, paint);
            paint.setAlpha(baseAlpha);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemsCount();
        if (!isEnabled() || count == 0) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Keeps the list from being dragged past its first or last item.
                    float current = getCurrentItem();
                    dragOffset = Math.max(-(count - 1 - current) * itemHeight, Math.min(current * itemHeight, dy));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target = dragging
                        ? Math.round(getCurrentItem() - dragOffset / itemHeight)
                        : getCurrentItem() + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                dragOffset = 0;
                dragging = false;
                select(Math.max(0, Math.min(target, count - 1)));
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        boolean changed = index != getCurrentItem();
        currentItem = index;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
