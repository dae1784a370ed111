/* Stand-in for AAChartCore-Kotlin (not served by the registry): turns an AAChartModel into the AAOptions
 * a chart is drawn from, with x and y axes, a tooltip and, for column charts, column settings. */
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAChart;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAColumn;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabels;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAPlotOptions;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis;

/**
 * Only the chart type, margins, tooltip, categories, axis visibility, series and colours reach the
 * options here; the library also carries over the model's legend, animation, marker and data-label
 * settings, which this stub drops.
 */
public final class AAOptionsConstructor {
    private AAOptionsConstructor() {
    }

    public static AAOptions configureChartOptions(AAChartModel aaChartModel) {
        AAOptions options = new AAOptions();
        options.chart = new AAChart();
        options.chart.type = aaChartModel.chartType.value;
        options.chart.margin = aaChartModel.margin;

        options.tooltip = new AATooltip();
        options.tooltip.enabled = aaChartModel.tooltipEnabled;
        options.tooltip.valueSuffix = aaChartModel.tooltipValueSuffix;

        options.plotOptions = new AAPlotOptions();
        if (aaChartModel.chartType == AAChartType.Column) {
            options.plotOptions.column = new AAColumn();
        }

        options.xAxis = new AAXAxis().labels(new AALabels().enabled(true)).categories(aaChartModel.categories);
        options.xAxis.visible = aaChartModel.xAxisVisible;
        options.yAxis = new AAYAxis().labels(new AALabels().enabled(true));
        options.yAxis.visible = aaChartModel.yAxisVisible;

        options.series = aaChartModel.series;
        options.colors = aaChartModel.colorsTheme;
        return options;
    }
}
