/* Stand-in for AAChartCore-Kotlin (not served by the registry): labels drawn at data points. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAlignType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartVerticalAlignType;

public class AADataLabels {
    public Boolean enabled;
    public Boolean useHTML;
    public String shape;
    public AAStyle style;
    public String verticalAlign;
    public String align;
    /** Vertical offset in px from the point. */
    public Number y;
    /** The label text, where {point.y} stands for the value. */
    public String format;
    public String overflow;
    public Boolean crop;

    public AADataLabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AADataLabels useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

    public AADataLabels shape(String prop) {
        shape = prop;
        return this;
    }

    public AADataLabels style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AADataLabels verticalAlign(AAChartVerticalAlignType prop) {
        verticalAlign = prop.value;
        return this;
    }

    public AADataLabels align(AAChartAlignType prop) {
        align = prop.value;
        return this;
    }

    public AADataLabels y(Number prop) {
        y = prop;
        return this;
    }

    public AADataLabels format(String prop) {
        format = prop;
        return this;
    }

    public AADataLabels overflow(String prop) {
        overflow = prop;
        return this;
    }

    public AADataLabels crop(Boolean prop) {
        crop = prop;
        return this;
    }
}
