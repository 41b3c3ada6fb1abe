/*
 * Adapts a Throwable handler to an RxJava Consumer by casting each value, so a non-Throwable value
 * fails the cast.
 */
package com.garvefen.mobi.device.bluetoothLe

import io.reactivex.functions.Consumer

class ErrorCallbackConsumer<T>(private val callback: (Throwable) -> Unit) : Consumer<T> {
    override fun accept(error: T) {
        callback(error as Throwable)
    }
}
