/* Stand-in for AAChartCore-Kotlin (not served by the registry): column settings. Paddings are fractions of a category's width. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAColumn {
    public Number groupPadding;
    public Number pointPadding;

    public AAColumn groupPadding(Number prop) {
        groupPadding = prop;
        return this;
    }

    public AAColumn pointPadding(Number prop) {
        pointPadding = prop;
        return this;
    }
}
