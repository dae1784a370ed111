/* Stand-in for AAChartCore-Kotlin (not served by the registry): chart-wide settings: the chart type and the plot margins. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAChart {
    /** The type's name, e.g. "spline" or "column". */
    public String type;
    /** Top, right, bottom and left margins in px. */
    public Number[] margin;
}
