/* Stand-in for AAChartCore-Kotlin (not served by the registry): the tooltip settings. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AATooltip {
    public Boolean enabled;
    public String valueSuffix;
    public Boolean useHTML;
    /** A JavaScript function, as source text. */
    public String formatter;

    public AATooltip useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

    public AATooltip formatter(String prop) {
        formatter = prop;
        return this;
    }
}
