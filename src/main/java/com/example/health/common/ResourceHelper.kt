/*
 * Looks up a drawable id by name in this package; 0 when no such drawable exists.
 */
package com.example.health.common

import android.content.Context

object ResourceHelper {

    fun getDrawableResId(context: Context, name: String): Int {
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
