/* Stand-in for the JPush Android SDK (not served by the registry; only its server-side SDK is):
 * there is no push service behind it. It remembers that it was started and the badge number the
 * app last asked for. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean initialized;
    private static int badgeNumber;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = Math.max(0, number);
    }
}
