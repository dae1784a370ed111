/* Stand-in for AAChartCore-Kotlin (not served by the registry): the simple chart description that
 * AAOptionsConstructor turns into AAOptions. */
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAChartModel {
    public AAChartType chartType = AAChartType.Column;
    /** Top, right, bottom and left margins in px. */
    public Number[] margin;
    public Boolean yAxisVisible = true;
    public Boolean xAxisVisible = true;
    public AAChartSymbolStyleType markerSymbolStyle;
    public Number markerRadius;
    public Boolean dataLabelsEnabled = false;
    public String tooltipValueSuffix;
    public Boolean tooltipEnabled = true;
    public Boolean legendEnabled = true;
    public AAChartAnimationType animationType;
    public Integer animationDuration;
    /** CSS colours or gradient maps, used in turn by series without a colour. */
    public Object[] colorsTheme;
    public String[] categories;
    /** AASeriesElement objects. */
    public Object[] series;

    public AAChartModel chartType(AAChartType prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel margin(Number[] prop) {
        margin = prop;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean prop) {
        yAxisVisible = prop;
        return this;
    }

    public AAChartModel xAxisVisible(Boolean prop) {
        xAxisVisible = prop;
        return this;
    }

    public AAChartModel markerSymbolStyle(AAChartSymbolStyleType prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel markerRadius(Number prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String prop) {
        tooltipValueSuffix = prop;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean prop) {
        tooltipEnabled = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel animationType(AAChartAnimationType prop) {
        animationType = prop;
        return this;
    }

    public AAChartModel animationDuration(Integer prop) {
        animationDuration = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }
}
