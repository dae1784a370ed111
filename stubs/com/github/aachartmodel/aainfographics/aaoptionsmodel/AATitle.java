/* Stand-in for AAChartCore-Kotlin (not served by the registry): a title's text. */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AATitle {
    public String text;

    public AATitle text(String prop) {
        text = prop;
        return this;
    }
}
