/*
 * Runs a callback on the Android main thread, either repeatedly with interval or once with timer,
 * and stops it with cancel. Both methods store their subscription in the same disposable field.
 * That field holds only the most recently started one, so call cancel before starting another.
 */
package com.garvefen.mobi.motionData

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 基于 RxJava 的定时器，回调在主线程执行
 *
 */
class RxTimer {

    /**
     * Set in onSubscribe, before any tick is delivered.
     */
    private var disposable: Disposable? = null

    /**
     * The first tick comes after inittialDelay and then one every period, all measured in unit;
     * the tick count is ignored.
     */
    fun interval(period: Long, inittialDelay: Long = 0, unit: TimeUnit = TimeUnit.SECONDS, action: () -> Unit) {
        Observable.interval(inittialDelay, period, unit)
                .observeOn(AndroidSchedulers.mainThread())//操作UI主要在UI线程
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(ts: Long) {
                        action.invoke()
                    }

                    override fun onError(e: Throwable) {
                        cancel()
                    }

                })
    }

    /**
     * The delay is always in seconds; action fires once, and onComplete then disposes the
     * subscription.
     */
    fun timer(delay: Long, action: () -> Unit) {
        Observable.timer(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())//操作UI主要在UI线程
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        cancel()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(ts: Long) {
                        action.invoke()
                    }

                    override fun onError(e: Throwable) {
                        cancel()
                    }

                })
    }

    /**
     * Does nothing when no timer was started or it is already disposed, so repeated calls are
     * harmless.
     */
    fun cancel() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }
}
