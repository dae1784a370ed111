/* Stand-in for AAChartCore-Kotlin (not served by the registry): text style: a CSS colour and a font size in px (dp on the device). */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAStyle {
    public String color;
    public Number fontSize;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }

    public AAStyle fontSize(Number prop) {
        fontSize = prop;
        return this;
    }
}
