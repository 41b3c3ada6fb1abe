/*
 * When invoked, it subscribes to notifications on characteristic ffe1 of the given service for the
 * owner's BLE device. Each received byte array goes to huantongSendData.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.bluetoothLe.bleTool.bleNotify

internal class HuanTongNotifyFfe1(
    private val owner: DidConnectHuanTong3,
    private val uuidService: String
) : () -> Unit {
    override fun invoke() {
        val bleManager = owner.owner.bleManager
        bleManager.bleNotify(
            owner.bleDevice, uuidService, "ffe1",
            { data: ByteArray -> owner.owner.huantongSendData(data) }
        )
    }
}
