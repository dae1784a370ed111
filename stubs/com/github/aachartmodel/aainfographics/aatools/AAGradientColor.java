/* Stand-in for AAChartCore-Kotlin (not served by the registry): builds Highcharts-style gradient colours,
 * {"linearGradient": {x1, y1, x2, y2}, "stops": [[0, start], [1, end]]}, with coordinates as
 * fractions of the filled box. */
package com.github.aachartmodel.aainfographics.aatools;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AAGradientColor {
    private AAGradientColor() {
    }

    public static Map<String, Object> linearGradient(AALinearGradientDirection direction, String startColor, String endColor) {
        int[] line;
        switch (direction) {
            case ToTop: line = new int[] {0, 1, 0, 0}; break;
            case ToBottom: line = new int[] {0, 0, 0, 1}; break;
            case ToLeft: line = new int[] {1, 0, 0, 0}; break;
            case ToRight: line = new int[] {0, 0, 1, 0}; break;
            case ToTopLeft: line = new int[] {1, 1, 0, 0}; break;
            case ToTopRight: line = new int[] {0, 1, 1, 0}; break;
            case ToBottomLeft: line = new int[] {1, 0, 0, 1}; break;
            default: line = new int[] {0, 0, 1, 1}; break;
        }
        Map<String, Integer> linearGradient = new LinkedHashMap<>();
        linearGradient.put("x1", line[0]);
        linearGradient.put("y1", line[1]);
        linearGradient.put("x2", line[2]);
        linearGradient.put("y2", line[3]);
        Map<String, Object> color = new LinkedHashMap<>();
        color.put("linearGradient", linearGradient);
        color.put("stops", new Object[] {new Object[] {0, startColor}, new Object[] {1, endColor}});
        return color;
    }
}
