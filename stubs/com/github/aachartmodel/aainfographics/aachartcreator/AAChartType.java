/* Stand-in for AAChartCore-Kotlin (not served by the registry): the chart types used here. */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Spline("spline"),
    Column("column");

    public final String value;

    AAChartType(String value) {
        this.value = value;
    }
}
