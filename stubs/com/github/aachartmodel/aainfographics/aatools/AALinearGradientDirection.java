/* Stand-in for AAChartCore-Kotlin (not served by the registry): the direction a linear gradient runs in. */
package com.github.aachartmodel.aainfographics.aatools;

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight
}
