/*
 * Loads com.drasalio.kdong.ChannelSDK by reflection and calls its init(Activity) with a null
 * receiver, so that method must be static; any lookup or invocation failure is printed and
 * swallowed.
 */
package com.drasalio.kdong

import android.app.Activity
import android.util.Log

object SDK {

    private const val TAG = "SDK"

    fun init(activity: Activity) {
        Log.e(TAG, "init: xxx")
        try {
            val channelClass = Class.forName("com.drasalio.kdong.ChannelSDK")
            val initMethod = channelClass.getDeclaredMethod("init", Activity::class.java)
            initMethod.isAccessible = true
            initMethod.invoke(null, activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
