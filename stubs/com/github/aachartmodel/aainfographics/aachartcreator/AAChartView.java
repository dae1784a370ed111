/* Stand-in for AAChartCore-Kotlin's AAChartView (not served by the registry; the library draws
 * with Highcharts in a WebView): keeps the AAOptions it was last asked to draw and draws them
 * plainly on a Canvas: line (spline) or column series, the x-axis line and category labels, the
 * y-axis grid lines and labels when the y axis is visible, and the data labels of AADataElement
 * points. Tooltips, legends, markers and animation are kept in the options but not drawn. */
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAColumn;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabels;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis;

import java.util.List;
import java.util.Map;

public class AAChartView extends View {
    private static final int DEFAULT_SERIES_COLOR = 0xFF7CB5EC;
    private static final int DEFAULT_TEXT_COLOR = 0xFF666666;
    private static final int DEFAULT_LINE_COLOR = 0xFFE6E6E6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private AAOptions options;
    private boolean clearBackgroundColor;
    private boolean chartSeriesHidden;

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public boolean isClearBackgroundColor() {
        return clearBackgroundColor;
    }

    /** A clear background lets the views behind show through; otherwise the chart is on white. */
    public void setClearBackgroundColor(boolean clearBackgroundColor) {
        this.clearBackgroundColor = clearBackgroundColor;
        invalidate();
    }

    /** Hides or shows the series of the chart drawn now; the next chart drawn shows its series. */
    public void setChartSeriesHidden(boolean hidden) {
        chartSeriesHidden = hidden;
        invalidate();
    }

    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        options = chartOptions;
        chartSeriesHidden = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!clearBackgroundColor) {
            canvas.drawColor(Color.WHITE);
        }
        if (options == null) {
            return;
        }
        Number[] margin = options.chart == null ? null : options.chart.margin;
        RectF plot = new RectF(px(at(margin, 3), 10), px(at(margin, 0), 10),
                getWidth() - px(at(margin, 1), 10), getHeight() - px(at(margin, 2), 30));
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        Object[] series = options.series == null ? new Object[0] : options.series;
        int count = options.xAxis != null && options.xAxis.categories != null ? options.xAxis.categories.length : 0;
        float min = 0;
        float max = 0;
        for (Object element : series) {
            Object[] data = ((AASeriesElement) element).data;
            if (data != null) {
                count = Math.max(count, data.length);
                for (Object point : data) {
                    min = Math.min(min, valueOf(point));
                    max = Math.max(max, valueOf(point));
                }
            }
        }
        AAYAxis yAxis = options.yAxis;
        if (yAxis != null && yAxis.min != null) {
            min = yAxis.min.floatValue();
        }
        if (yAxis != null && yAxis.max != null) {
            max = Math.max(max, yAxis.max.floatValue());
        }
        if (max <= min) {
            max = min + 1;
        }
        float step = yAxis != null && yAxis.tickInterval != null && yAxis.tickInterval.floatValue() > 0
                ? yAxis.tickInterval.floatValue() : niceStep((max - min) / 4);
        if (yAxis == null || yAxis.max == null) {
            // Like Highcharts, leave some room above the highest point and end on a tick.
            max = min + (float) Math.ceil((max - min) * 1.05f / step) * step;
        }
        if (count == 0) {
            return;
        }
        if (yAxis != null && !Boolean.FALSE.equals(yAxis.visible)) {
            drawYAxis(canvas, plot, yAxis, min, max, step);
        }
        if (options.xAxis != null && !Boolean.FALSE.equals(options.xAxis.visible)) {
            drawXAxis(canvas, plot, options.xAxis, count);
        }
        if (chartSeriesHidden) {
            return;
        }
        boolean columns = "column".equals(options.chart == null ? null : options.chart.type);
        for (int i = 0; i < series.length; i++) {
            AASeriesElement element = (AASeriesElement) series[i];
            Object color = element.color;
            if (color == null && options.colors != null && options.colors.length > 0) {
                color = options.colors[i % options.colors.length];
            }
            if (element.data == null) {
                continue;
            }
            if (columns) {
                drawColumns(canvas, plot, element, color, count, min, max);
            } else {
                drawLine(canvas, plot, element, color, count, min, max);
            }
        }
    }

    private void drawYAxis(Canvas canvas, RectF plot, AAYAxis yAxis, float min, float max, float step) {
        AALabels labels = yAxis.labels;
        boolean showLabels = labels == null || !Boolean.FALSE.equals(labels.enabled);
        setUpText(labels == null ? null : labels.style);
        boolean right = Boolean.TRUE.equals(yAxis.opposite);
        textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(parseColor(yAxis.gridLineColor, DEFAULT_LINE_COLOR));
        for (float value = min; value <= max + step / 1000; value += step) {
            float y = yOf(value, plot, min, max);
            canvas.drawLine(plot.left, y, plot.right, y, paint);
            if (showLabels) {
                String text = format(value);
                if (labels != null && labels.format != null) {
                    text = labels.format.replace("{value}", text);
                }
                float x = right ? plot.right + 4 * density : plot.left - 4 * density;
                canvas.drawText(text, x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawXAxis(Canvas canvas, RectF plot, AAXAxis xAxis, int count) {
        float lineWidth = xAxis.lineWidth == null ? density : px(xAxis.lineWidth, 1);
        if (lineWidth > 0) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(lineWidth);
            paint.setColor(parseColor(xAxis.lineColor, 0xFFCCD6EB));
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
        // Labels without settings are shown with the defaults, as in Highcharts.
        AALabels labels = xAxis.labels == null ? new AALabels() : xAxis.labels;
        if (xAxis.categories == null || Boolean.FALSE.equals(labels.enabled)) {
            return;
        }
        setUpText(labels.style);
        float slot = plot.width() / count;
        int step = labels.step != null && labels.step > 0 ? labels.step : 1;
        if (labels.step == null) {
            // Like Highcharts, skip labels when they would overlap.
            float widest = 0;
            for (String category : xAxis.categories) {
                widest = Math.max(widest, textPaint.measureText(category));
            }
            step = Math.max(1, (int) Math.ceil(widest * 1.2f / slot));
        }
        float baseline = plot.bottom + px(labels.y, 15);
        for (int i = 0; i < xAxis.categories.length && i < count; i += step) {
            canvas.drawText(xAxis.categories[i], plot.left + (i + 0.5f) * slot, baseline, textPaint);
        }
    }

    private void drawLine(Canvas canvas, RectF plot, AASeriesElement element, Object color, int count, float min, float max) {
        float slot = plot.width() / count;
        Path path = new Path();
        for (int i = 0; i < element.data.length; i++) {
            float x = plot.left + (i + 0.5f) * slot;
            float y = yOf(valueOf(element.data[i]), plot, min, max);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(px(element.lineWidth, 2));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        applyColor(color, plot);
        canvas.drawPath(path, paint);
        paint.setShader(null);
    }

    private void drawColumns(Canvas canvas, RectF plot, AASeriesElement element, Object color, int count, float min, float max) {
        AAColumn column = options.plotOptions == null ? null : options.plotOptions.column;
        float groupPadding = column != null && column.groupPadding != null ? column.groupPadding.floatValue() : 0.2f;
        float pointPadding = column != null && column.pointPadding != null ? column.pointPadding.floatValue() : 0.1f;
        float slot = plot.width() / count;
        float width = Math.max(density, slot * (1 - 2 * groupPadding) * (1 - 2 * pointPadding));
        float topLeft = px(element.borderRadiusTopLeft, 0);
        float topRight = px(element.borderRadiusTopRight, 0);
        float[] radii = {topLeft, topLeft, topRight, topRight, 0, 0, 0, 0};
        float base = yOf(Math.max(min, 0), plot, min, max);
        for (int i = 0; i < element.data.length; i++) {
            Object point = element.data[i];
            float value = valueOf(point);
            float centerX = plot.left + (i + 0.5f) * slot;
            float top = yOf(value, plot, min, max);
            RectF bar = new RectF(centerX - width / 2, Math.min(top, base), centerX + width / 2, Math.max(top, base));
            Path path = new Path();
            path.addRoundRect(bar, radii, Path.Direction.CW);
            paint.setStyle(Paint.Style.FILL);
            Object pointColor = point instanceof AADataElement && ((AADataElement) point).color != null
                    ? ((AADataElement) point).color : color;
            applyColor(pointColor, bar);
            canvas.drawPath(path, paint);
            paint.setShader(null);
            if (point instanceof AADataElement) {
                drawDataLabel(canvas, ((AADataElement) point).dataLabels, value, centerX, bar.top);
            }
        }
    }

    private void drawDataLabel(Canvas canvas, AADataLabels dataLabels, float value, float x, float top) {
        if (dataLabels == null || !Boolean.TRUE.equals(dataLabels.enabled)) {
            return;
        }
        String text = format(value);
        if (dataLabels.format != null) {
            text = dataLabels.format.replace("{point.y}", text);
        }
        setUpText(dataLabels.style);
        canvas.drawText(text, x, top + px(dataLabels.y, -6), textPaint);
    }

    private void setUpText(AAStyle style) {
        textPaint.setColor(parseColor(style == null ? null : style.color, DEFAULT_TEXT_COLOR));
        textPaint.setTextSize(px(style == null ? null : style.fontSize, 11));
    }

    /** Sets the paint to a CSS colour or, for a gradient map, to a gradient across box. */
    private void applyColor(Object color, RectF box) {
        paint.setShader(null);
        if (color instanceof Map) {
            Map<?, ?> gradient = (Map<?, ?>) color;
            Map<?, ?> line = (Map<?, ?>) gradient.get("linearGradient");
            Object[] stops = toArray(gradient.get("stops"));
            if (line != null && stops.length >= 2) {
                int start = parseColor(String.valueOf(toArray(stops[0])[1]), DEFAULT_SERIES_COLOR);
                int end = parseColor(String.valueOf(toArray(stops[stops.length - 1])[1]), DEFAULT_SERIES_COLOR);
                paint.setShader(new LinearGradient(
                        box.left + fraction(line.get("x1")) * box.width(), box.top + fraction(line.get("y1")) * box.height(),
                        box.left + fraction(line.get("x2")) * box.width(), box.top + fraction(line.get("y2")) * box.height(),
                        start, end, Shader.TileMode.CLAMP));
                paint.setColor(Color.BLACK);
                return;
            }
        }
        paint.setColor(parseColor(color instanceof String ? (String) color : null, DEFAULT_SERIES_COLOR));
    }

    private static Object[] toArray(Object value) {
        if (value instanceof Object[]) {
            return (Object[]) value;
        }
        if (value instanceof List) {
            return ((List<?>) value).toArray();
        }
        return new Object[0];
    }

    private static float fraction(Object value) {
        return value instanceof Number ? ((Number) value).floatValue() : 0;
    }

    /** A point is a number or an AADataElement; anything else counts as 0. */
    private static float valueOf(Object point) {
        if (point instanceof AADataElement) {
            point = ((AADataElement) point).y;
        }
        return point instanceof Number ? ((Number) point).floatValue() : 0;
    }

    /** Rounds a tick step up to 1, 2, 2.5 or 5 times a power of ten. */
    private static float niceStep(float rawStep) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
        double normalized = rawStep / magnitude;
        double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 2.5 ? 2.5 : normalized <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private static float yOf(float value, RectF plot, float min, float max) {
        return plot.bottom - (value - min) / (max - min) * plot.height();
    }

    private static Number at(Number[] values, int index) {
        return values != null && index < values.length ? values[index] : null;
    }

    /** Converts px in the chart's CSS sense (dp on the device) to pixels. */
    private float px(Number value, float defaultValue) {
        return (value == null ? defaultValue : value.floatValue()) * density;
    }

    /** Whole numbers print without decimals, others with up to two. */
    private static String format(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(Math.round(value * 100) / 100f);
    }

    /** Parses #RGB, #RRGGBB or #RRGGBBAA (CSS order, alpha last) and Android colour names. */
    private static int parseColor(String css, int defaultColor) {
        if (css == null || css.isEmpty()) {
            return defaultColor;
        }
        try {
            if (css.startsWith("#")) {
                String hex = css.substring(1);
                if (hex.length() == 3) {
                    hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
                }
                if (hex.length() == 6) {
                    return 0xFF000000 | Integer.parseInt(hex, 16);
                }
                if (hex.length() == 8) {
                    long rgba = Long.parseLong(hex, 16);
                    return (int) ((rgba & 0xFF) << 24 | rgba >> 8);
                }
            }
            return Color.parseColor(css);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
