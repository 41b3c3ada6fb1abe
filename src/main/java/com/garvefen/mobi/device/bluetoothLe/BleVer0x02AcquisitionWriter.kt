/*
 * Acts as a byte-array callback: each call logs the received bytes, writes the stored
 * acquisitionScaleByte to characteristic 8804 of service 00008800 through bleWrite, and
 * disconnects the device when that write's callback runs.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.bluetoothLe.bleTool.bleWrite
import com.garvefen.mobi.device.bluetoothLe.bleTool.disconnectDevice
import com.garvefen.mobi.device.data.DeviceInfo
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.HexUtil
import timber.log.Timber

class BleVer0x02AcquisitionWriter(
    private val bleDevice: BleDevice,
    private val acquisitionScaleByte: ByteArray,
    private val bleService: BluetoothLeService,
    private val deviceInfo: DeviceInfo,
) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        Timber.i("BluetoothLeService-characteristic 8802: ${HexUtil.formatHexString(data, true)}")
        bleService.bleManager.bleWrite(
            bleDevice,
            "00008800-0000-1000-8000-00805f9b34fb",
            "8804",
            acquisitionScaleByte,
            {
                Timber.i("BluetoothLeService-characteristic 8802: ${HexUtil.formatHexString(it, true)}")
                // The disconnect happens only inside the write callback, so the link stays open
                // until the write callback runs.
                disconnectDevice(bleDevice.device.address)
            }
        )
    }
}
