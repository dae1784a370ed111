/*
 * Adds pause and resume to the platform CountDownTimer: each run starts a fresh platform timer for
 * the time left, which every tick stores; start resets to the full duration and cancel zeroes it,
 * so resume then does nothing.
 */
package com.example.health.common

import android.os.CountDownTimer

/**
 * 可暂停的倒计时
 */
abstract class MyCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private var timer: CountDownTimer? = null

    // 剩余毫秒，结束或取消后为 0
    private var remaining = millisInFuture

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start(): MyCountDownTimer {
        timer?.cancel()
        remaining = millisInFuture
        run()
        return this
    }

    fun pause() {
        timer?.cancel()
        timer = null
    }

    fun resume() {
        if (timer == null && remaining > 0) {
            // Resumes from the last tick, not the pause moment: pausing 400 ms after the tick that
            // reported 7000 restarts from 7000.
            run()
        }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
        remaining = 0
    }

    private fun run() {
        timer = object : CountDownTimer(remaining, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                remaining = millisUntilFinished
                this@MyCountDownTimer.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                timer = null
                remaining = 0
                this@MyCountDownTimer.onFinish()
            }
        }.start()
    }
}
