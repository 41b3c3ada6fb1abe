/*
 * Lazily builds one process-wide cached thread pool and returns the Future of each task handed to
 * it.
 */
package com.garvefen.base.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * One shared pool for background start-up and other work.
 */
class ThreadPoolTool private constructor() {
    /**
     * Reuses idle threads and starts a new one when none is free.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun submit(task: Runnable): Future<*> = executor.submit(task)

    companion object {
        private val pool by lazy { ThreadPoolTool() }

        fun getInstance(): ThreadPoolTool = pool
    }
}
