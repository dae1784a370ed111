/* Stand-in for AAChartCore-Kotlin (not served by the registry): everything a chart is drawn from. The fields are also set directly, as Kotlin properties. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAOptions {
    public AAChart chart;
    public AATooltip tooltip;
    public AAPlotOptions plotOptions;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    /** AASeriesElement objects. */
    public Object[] series;
    /** The colour theme: CSS colours or gradient maps, used in turn by series without a colour. */
    public Object[] colors;
    public Boolean touchEventEnabled;

    public AAOptions touchEventEnabled(Boolean prop) {
        touchEventEnabled = prop;
        return this;
    }
}
