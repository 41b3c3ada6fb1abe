/*
 * Wraps one CountDownTimer whose tick and finish callbacks pass straight to the listener.
 */
package com.garvefen.base.widget

import android.os.CountDownTimer

/**
 * Counts down from millisInFuture, telling listener each interval and at the end.
 */
class CountDownUtil(millisInFuture: Long, countDownInterval: Long, private val listener: CountDownListener) {

    interface CountDownListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }

    /**
     * Built once with the object, so each CountDownUtil drives a single timer for its whole life.
     */
    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

        override fun onFinish() = listener.onFinish()
    }

    /**
     * Calling start again restarts the countdown from the full millisInFuture.
     */
    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }
}
