/* Stand-in for AAChartCore-Kotlin (not served by the registry): the vertical alignments used here. */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartVerticalAlignType {
    Top("top");

    public final String value;

    AAChartVerticalAlignType(String value) {
        this.value = value;
    }
}
