/* Stand-in for AAChartCore-Kotlin (not served by the registry): the horizontal alignments used here. */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartAlignType {
    Center("center");

    public final String value;

    AAChartAlignType(String value) {
        this.value = value;
    }
}
