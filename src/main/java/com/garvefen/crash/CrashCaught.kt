package com.garvefen.crash

import android.app.Application
import android.os.Handler
import android.os.Looper

/**
 * Keeps the app alive through exceptions: the main loop is restarted after each one, and the
 * handler decides what to do with it.
 */
object CrashCaught {

    fun install(application: Application, handler: ExceptionHandler) {
        Handler(Looper.getMainLooper()).post {
            handler.onEnterSafeMode()
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    if (isActivityLifecycle(e)) handler.onMayBeBlackScreen(e)
                    else handler.onBandageExceptionHappened(e)
                }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> handler.onUncaughtExceptionHappened(thread, e) }
    }

    private fun isActivityLifecycle(e: Throwable): Boolean = e.stackTrace.any {
        it.className == "android.app.ActivityThread" &&
            (it.methodName.startsWith("perform") || it.methodName.startsWith("handle"))
    }
}
