/*
 * Shared RxJava error handler that prints the stack trace of any error and does nothing else.
 */
package com.garvefen.social.api

import io.reactivex.functions.Consumer

class ErrorConsumer : Consumer<Throwable> {
    companion object {
        val INSTANCE = ErrorConsumer()
    }

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
