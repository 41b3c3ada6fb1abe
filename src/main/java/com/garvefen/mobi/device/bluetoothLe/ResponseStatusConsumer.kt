/*
 * An RxJava Consumer that, when checkStatus is true, throws for a Response whose status code is
 * not 200. Other values pass.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.net.bean.Response

import io.reactivex.functions.Consumer

class ResponseStatusConsumer<T>(private val checkStatus: Boolean) : Consumer<T> {
    override fun accept(t: T) {
        if (checkStatus && t is Response<*>) {
            if (t.statusCode != 200) {
                throw RuntimeException(t.message)
            }
        }
    }
}
