package com.garvefen.mobi.device.bluetoothLe

import io.reactivex.functions.Consumer

// Receives the result value without acting on it
object IntegerResultConsumer : Consumer<Int?> {
    override fun accept(result: Int?) {
        if (result != null && (result == 0x01)) {
        } else if (result != null && result == 0x00) {
        } else {
            result?.let {
            }
        }
    }
}
