/* Stand-in for AAChartCore-Kotlin (not served by the registry): one data point with its own colour and label. */
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels;

public class AADataElement {
    public AADataLabels dataLabels;
    /** A CSS colour or a gradient map. */
    public Object color;
    public Number y;

    public AADataElement dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AADataElement color(Object prop) {
        color = prop;
        return this;
    }

    public AADataElement y(Number prop) {
        y = prop;
        return this;
    }
}
