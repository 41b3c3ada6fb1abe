package com.garvefen.crash

/**
 * Told by CrashCaught what happened to an exception that would have ended the app.
 */
abstract class ExceptionHandler {
    /** The main thread's loop now survives exceptions. */
    abstract fun onEnterSafeMode()

    /** An exception on the main thread while an activity was being started or shown. */
    abstract fun onMayBeBlackScreen(thr: Throwable)

    /** An exception on another thread. */
    abstract fun onUncaughtExceptionHappened(thread: Thread, thr: Throwable)

    /** Any other exception on the main thread; the app goes on. */
    abstract fun onBandageExceptionHappened(ex: Throwable)
}
