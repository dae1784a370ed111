/* Stand-in for AAChartCore-Kotlin (not served by the registry): per-chart-type settings; column is set for column charts only. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAPlotOptions {
    public AAColumn column;
}
