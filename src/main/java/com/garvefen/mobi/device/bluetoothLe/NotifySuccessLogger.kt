/*
 * Logs a fixed info-level Timber message each time it is invoked.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

object NotifySuccessLogger : () -> Unit {
    override fun invoke() {
        Timber.i("BluetoothLeService-didConnectMobiBox::onNotifySuccess")
    }
}
