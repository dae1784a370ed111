/* Stand-in for AAChartCore-Kotlin (not served by the registry): axis labels. The fields are also set directly, as Kotlin properties. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AALabels {
    public Boolean enabled;
    /** The label text, where {value} stands for the axis value. */
    public String format;
    /** Vertical offset in px from the axis. */
    public Number y;
    /** Show every step-th label. */
    public Integer step;
    public AAStyle style;

    public AALabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AALabels format(String prop) {
        format = prop;
        return this;
    }

    public AALabels style(AAStyle prop) {
        style = prop;
        return this;
    }
}
