/*
 * An RxJava error consumer that prints the stack trace of each throwable it receives.
 */
package com.garvefen.mobi.device.bluetoothLe

import io.reactivex.functions.Consumer

// 定义一个常量对象来处理错误
object ErrorPrintingConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
