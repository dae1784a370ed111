/*
 * Shows short toasts; the three-argument form only builds the Toast and leaves show to the caller.
 */
package com.example.health.common

import android.content.Context
import android.widget.Toast

object ToastUtil {

    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context, text: CharSequence, duration: Int): Toast {
        return Toast.makeText(context, text, duration)
    }
}
