/*
 * Toasts a throwable's message, or fallback text when null, then prints its stack trace.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.base.ext.toast

object CommitErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        toast(t.message ?: "Unknown error")
        t.printStackTrace()
    }
}
