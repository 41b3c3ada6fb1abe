/*
 * Holds one cached thread pool, shared process-wide through the lazily built mInstance.
 */
package com.jalmezo.sport.util

import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode

class ThreadPool {

    /**
     * Creates threads on demand and reuses idle ones.
     */
    val mThreadPool by lazy { Executors.newCachedThreadPool() }

    companion object {
        val mInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThreadPool()
        }
    }
}
