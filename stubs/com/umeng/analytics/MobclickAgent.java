/*
 * Stand-in for UMeng's MobclickAgent (analytics SDK, see UMConfigure): events are counted in memory, nothing is
 * sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static final Map<String, Integer> events = new HashMap<>();

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        events.merge(eventId, 1, Integer::sum);
    }

    /**
     * The attributes are dropped here, while the SDK reports them with the event.
     */
    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        onEvent(context, eventId);
    }
}
