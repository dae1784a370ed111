/* Stand-in for AAChartCore-Kotlin (not served by the registry): the x axis. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAXAxis {
    public Boolean visible;
    public String lineColor;
    public String tickColor;
    public Number lineWidth;
    public String[] categories;
    public AALabels labels;

    public AAXAxis lineColor(String prop) {
        lineColor = prop;
        return this;
    }

    public AAXAxis tickColor(String prop) {
        tickColor = prop;
        return this;
    }

    public AAXAxis lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AAXAxis categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAXAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}
