/* Stand-in for AAChartCore-Kotlin (not served by the registry): the y axis. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAYAxis {
    public Boolean visible;
    public String gridLineColor;
    /** Labels on the right instead of the left. */
    public Boolean opposite;
    public Boolean allowDecimals;
    public AALabels labels;
    public AATitle title;
    public Number min;
    public Number max;
    public Number tickInterval;

    public AAYAxis gridLineColor(String prop) {
        gridLineColor = prop;
        return this;
    }

    public AAYAxis opposite(Boolean prop) {
        opposite = prop;
        return this;
    }

    public AAYAxis allowDecimals(Boolean prop) {
        allowDecimals = prop;
        return this;
    }

    public AAYAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }

    public AAYAxis title(AATitle prop) {
        title = prop;
        return this;
    }

    public AAYAxis min(Number prop) {
        min = prop;
        return this;
    }

    public AAYAxis max(Number prop) {
        max = prop;
        return this;
    }
}
