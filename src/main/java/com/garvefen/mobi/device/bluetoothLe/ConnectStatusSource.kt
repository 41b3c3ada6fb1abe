package com.garvefen.mobi.device.bluetoothLe

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits the single value 2 to each subscriber and then neither completes nor errors.
 */
object ConnectStatusSource : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        emitter.onNext(2)
    }
}
