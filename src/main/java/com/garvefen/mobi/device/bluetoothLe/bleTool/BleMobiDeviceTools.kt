/*
 * Small Bluetooth helpers: one drops the connection the BLE library holds for an address, the
 * other picks a scanned device's display name, preferring the alias saved in the database.
 */
@file:JvmName("BleMobiDeviceToolsKt")

package com.garvefen.mobi.device.bluetoothLe.bleTool

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import app.build.BuildFlavor
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.garvefen.database.db.entity.MobiDeviceEntity

fun disconnectDevice(address: String) {
    // Builds whose flavour disables disconnecting do nothing here.
    if (!BuildFlavor.isDisconnectDisabled()) {
        val bleManager = BleManager.getInstance()
        val remoteDevice = bleManager.bluetoothAdapter.getRemoteDevice(address)
        // This BleDevice only serves to look the address up in the controller.
        val bleDevice = BleDevice(remoteDevice, 0, null, 0L)
        val bleConnector = bleManager.multipleBluetoothController
        if (bleConnector != null) {
            // Holding the controller's lock keeps other code synchronized on it from interleaving
            // between the check and the disconnect.
            synchronized(bleConnector) {
                if (bleConnector.isContainDevice(bleDevice)) {
                    bleConnector.getBleBluetooth(bleDevice).disconnect()
                }
            }
        }
    }
}

@SuppressLint("MissingPermission")
fun getDeviceAlias(allDeviceInDB: List<MobiDeviceEntity>, device: BluetoothDevice): String {
    if (allDeviceInDB.isNotEmpty()) {
        for (mobiDeviceEntity in allDeviceInDB) {
            if (device.address == mobiDeviceEntity.address) {
                return mobiDeviceEntity.alias
            }
        }
    }
    // With no saved alias, an unnamed device gives an empty string.
    return device.name ?: ""
}
