/* Stand-in for AAChartCore-Kotlin (not served by the registry): the animation easings used here. */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartAnimationType {
    EaseFrom("easeFrom");

    public final String value;

    AAChartAnimationType(String value) {
        this.value = value;
    }
}
