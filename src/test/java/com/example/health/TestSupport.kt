package com.example.health

import android.os.Looper
import com.example.health.common.RetrofitUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.LoginResult
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs what the main looper has due. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs the main looper until [get] gives a value other than null or false (network answers arrive on
 * OkHttp's threads), and returns it; fails after 10 s.
 */
fun <T> waitFor(what: String, get: () -> T?): T {
    // A wall-clock deadline, because the answers come from other threads and not from the looper
    // clock.
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        idle()
        get()?.takeIf { it != false }?.let { return it }
        // Gives OkHttp's threads time to deliver before the looper is run again.
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Logs a new guest (its device id starts with [prefix]) in on the server stand-in and in UserManager. */
fun loginNewGuest(prefix: String): LoginResult = runBlocking {
    // The nanoTime suffix makes each device id new, so each call creates a new guest.
    RetrofitUtil.apiService.guestLogin(prefix + System.nanoTime()).data
        .also { UserManager.getInstance().loginSuccess(RuntimeEnvironment.getApplication(), it) }
}
