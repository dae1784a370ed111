package com.example.health

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [get] gives a value other than null or false (network answers arrive on
 * OkHttp's threads), and returns it; fails after 10 s.
 */
fun <T> waitFor(what: String, get: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.takeIf { it != false }?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}
