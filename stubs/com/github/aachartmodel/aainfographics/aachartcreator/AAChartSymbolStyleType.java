/* Stand-in for AAChartCore-Kotlin (not served by the registry): the marker styles used here. */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartSymbolStyleType {
    BorderBlank("borderBlank");

    public final String value;

    AAChartSymbolStyleType(String value) {
        this.value = value;
    }
}
