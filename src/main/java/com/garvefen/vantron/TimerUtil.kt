package com.garvefen.vantron

import java.util.Timer
import java.util.TimerTask

/**
 * A repeating timer in milliseconds on a background thread; starting again replaces the running
 * one.
 */
class TimerUtil {
    private var timer: Timer? = null

    fun interval(periodMs: Long, action: () -> Unit) {
        cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() = action()
            }, 0, periodMs)
        }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
