/* Stand-in for nukc's StateView (not served by the registry): a view that shows a loading, retry
 * or empty message in its own place and hides itself for the content state. A tap in the retry
 * state shows loading and calls the retry listener. */
package com.github.nukc.stateview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class StateView extends View {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private static final int RETRY = 2;
    private static final int EMPTY = 3;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = CONTENT;
    private OnRetryClickListener retryClickListener;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setOnClickListener(v -> {
            if (state == RETRY && retryClickListener != null) {
                showLoading();
                retryClickListener.onRetryClick();
            }
        });
        setState(CONTENT);
    }

    public void showContent() {
        setState(CONTENT);
    }

    public void showLoading() {
        setState(LOADING);
    }

    public void showRetry() {
        setState(RETRY);
    }

    public void showEmpty() {
        setState(EMPTY);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryClickListener = listener;
    }

    /** Only the retry state takes taps; the others let touches reach the views behind. */
    private void setState(int newState) {
        state = newState;
        setVisibility(newState == CONTENT ? GONE : VISIBLE);
        setClickable(newState == RETRY);
        invalidate();
    }

    /**
     * The messages are drawn as fixed text here, while the library inflates a layout for each of
     * the loading, retry and empty states.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text;
        switch (state) {
            case LOADING: text = "加载中…"; break;
            case RETRY: text = "加载失败，点击重试"; break;
            case EMPTY: text = "暂无数据"; break;
            default: return;
        }
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
