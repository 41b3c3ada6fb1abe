/*
 * Passes each notified byte array, together with the UUID string of the step's characteristic, on
 * to the service's firmware-information handler.
 */
package com.garvefen.mobi.device.bluetoothLe

class CharacteristicDataCallback(private val step: DidConnectStep1) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        step.bluetoothLeService.getDeviceFirmwareInformation(data, step.characteristic.uuid.toString())
    }
}
