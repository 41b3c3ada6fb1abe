/*
 * Forwards received bytes to the owner's service as firmware information, tagged with the
 * characteristic's UUID string.
 */
package com.garvefen.mobi.device.bluetoothLe

class FirmwareInfoCallback(private val owner: FtmsConnectCallback) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {
        owner.service.getDeviceFirmwareInformation(bytes, owner.characteristic.uuid.toString())
    }
}
