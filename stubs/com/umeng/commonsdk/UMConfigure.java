/*
 * Stand-in for UMeng's UMConfigure (analytics SDK). The served com.umeng.umsdk:common build does not load under
 * Robolectric (its old bytecode fails verification), so this plain stand-in keeps only what the app calls.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Does nothing here, while the SDK sets itself up with the key and channel.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
