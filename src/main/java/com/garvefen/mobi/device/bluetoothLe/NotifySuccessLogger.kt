package com.garvefen.mobi.device.bluetoothLe

object NotifySuccessLogger : () -> Unit {
    override fun invoke() {
        e1.a.a.c.i("BluetoothLeService-didConnectMobiBox::onNotifySuccess")
    }
}
