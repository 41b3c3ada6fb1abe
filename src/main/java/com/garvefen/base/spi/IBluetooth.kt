package com.garvefen.base.spi

import android.content.Context

/**
 * Checks that a device is connected before an action (found through ServiceLoader).
 */
interface IBluetooth {
    fun check(context: Context, action: () -> Unit)

    fun checkOversea(action: () -> Unit)
}
