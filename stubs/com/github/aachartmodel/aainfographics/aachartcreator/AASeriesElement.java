/* Stand-in for AAChartCore-Kotlin (not served by the registry): one data series. */
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AASeriesElement {
    /** Numbers or AADataElement objects. */
    public Object[] data;
    public Number lineWidth;
    /** A CSS colour or a gradient map. */
    public Object color;
    public Number borderRadiusTopLeft;
    public Number borderRadiusTopRight;

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement color(Object prop) {
        color = prop;
        return this;
    }

    public AASeriesElement borderRadiusTopLeft(Number prop) {
        borderRadiusTopLeft = prop;
        return this;
    }

    public AASeriesElement borderRadiusTopRight(Number prop) {
        borderRadiusTopRight = prop;
        return this;
    }
}
