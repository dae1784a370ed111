/* Stand-in for AAChartCore-Kotlin's AAChartView (not served by the registry; the library is a renderer that draws
 * with Highcharts in a WebView): a plain view that keeps the AAOptions it was last asked to draw, with their series,
 * and draws nothing but its background. */
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions;

public class AAChartView extends View {
    private AAOptions options;
    private boolean clearBackgroundColor;
    private boolean chartSeriesHidden;

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public boolean isClearBackgroundColor() {
        return clearBackgroundColor;
    }

    public void setClearBackgroundColor(boolean clearBackgroundColor) {
        this.clearBackgroundColor = clearBackgroundColor;
        setBackgroundColor(clearBackgroundColor ? Color.TRANSPARENT : Color.WHITE);
    }

    public void setChartSeriesHidden(boolean hidden) {
        chartSeriesHidden = hidden;
    }

    public AAOptions getOptions() {
        return options;
    }

    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        options = chartOptions;
        chartSeriesHidden = false;
    }
}
