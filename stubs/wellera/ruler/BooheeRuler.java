/* Stand-in for the BooheeRuler library (not served by the registry): a horizontal ruler with one
 * tick per whole scale and the current scale under a centre pointer. Dragging moves the scale,
 * which snaps to a whole number on release; every change goes to the RulerCallback. The range
 * comes from the optional layout attributes app:minScale and app:maxScale (0 to 300 without them). */
package wellera.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BooheeRuler extends View {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private final float minScale;
    private final float maxScale;
    private float currentScale;
    private RulerCallback callback;

    private float lastX;

    public BooheeRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 10 * density;
        minScale = floatAttribute(attrs, "minScale", 0);
        maxScale = floatAttribute(attrs, "maxScale", 300);
        currentScale = minScale;
        tickPaint.setColor(0xFFCCCCCC);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(0xFF666666);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        pointerPaint.setColor(0xFF3ACD9C);
        pointerPaint.setStrokeWidth(3 * density);
    }

    private static float floatAttribute(AttributeSet attrs, String name, float defaultValue) {
        String value = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, name);
        try {
            return value == null ? defaultValue : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void setCallback(RulerCallback callback) {
        this.callback = callback;
    }

    public void setCurrentScale(float scale) {
        moveTo(scale);
    }

    private void moveTo(float scale) {
        currentScale = Math.max(minScale, Math.min(maxScale, scale));
        invalidate();
        if (callback != null) {
            callback.onScaleChanging(currentScale);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (8 * tickSpacing) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        int first = (int) Math.max(Math.ceil(minScale), Math.ceil(currentScale - centerX / tickSpacing));
        int last = (int) Math.min(Math.floor(maxScale), Math.floor(currentScale + centerX / tickSpacing));
        for (int scale = first; scale <= last; scale++) {
            float x = centerX + (scale - currentScale) * tickSpacing;
            boolean major = scale % 10 == 0;
            float length = (major ? 4 : scale % 5 == 0 ? 3 : 2) * tickSpacing;
            canvas.drawLine(x, top, x, top + length, tickPaint);
            if (major) {
                canvas.drawText(String.valueOf(scale), x, top + 4 * tickSpacing + textPaint.getTextSize() * 1.5f, textPaint);
            }
        }
        canvas.drawLine(centerX, top, centerX, top + 5 * tickSpacing, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging to the left brings higher scales under the pointer.
                moveTo(currentScale + (lastX - event.getX()) / tickSpacing);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(Math.round(currentScale));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
