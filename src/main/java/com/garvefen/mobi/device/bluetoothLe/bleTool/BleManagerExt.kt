/*
 * Extension functions on BleManager wrap GATT notify, read and write operations in cold RxJava
 * Observables and hand them to the shared BleGattMangerQueue. Each Observable expands a short
 * characteristic id to a full UUID, looks up the connected BleBluetooth for the device, and starts
 * the operation through a FastBle callback. The callback forwards bytes to the caller's lambda and
 * to MobiDeviceBus as BleRawData, then emits true on success or false on failure; none of them
 * calls onComplete. clearBleGattMangerQueue empties the queue.
 */
package com.garvefen.mobi.device.bluetoothLe.bleTool

import timber.log.Timber

import android.bluetooth.BluetoothGattCharacteristic
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.event.BleRawData
import com.garvefen.mobi.device.tools.launch
import com.clj.fastble.BleManager
import com.clj.fastble.bluetooth.BleBluetooth
import com.clj.fastble.bluetooth.SplitWriter
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.OtherException
import com.clj.fastble.utils.HexUtil
import io.reactivex.Observable
import java.util.LinkedList

/**
 * The emitter fires once, when enabling notification succeeds or fails; later characteristic
 * changes go only to notifyCharacteristicChanged and the bus.
 */
fun BleManager.bleNotify(bleDevice: BleDevice, serviceUuid: String, characteristicUuid: String,
                            notifyCharacteristicChanged: ((characteristicOnChanged: ByteArray) -> Unit),
                             notifySuccess: () -> Unit = {},
                             notifyFailure: () -> Unit = {}) {
    launch {
        val function = Observable.create<Boolean> { emitter ->
            var uuid = characteristicUuid
            // A uuid without the Bluetooth base suffix is treated as a short id, so "fff1" becomes
            // "0000fff1-0000-1000-8000-00805f9b34fb"; a uuid that already has the suffix is used
            // unchanged.
            if (!uuid.contains("00805f9b34fb")) {
                uuid = characteristicUuid.toUuid
            }
            val bleNotifyCallback = object: BleNotifyCallback() {
                override fun onCharacteristicChanged(characteristicOnChanged: ByteArray?) {
                    characteristicOnChanged?.let {
                        // The bus tag is the caller's characteristicUuid plus a trailing space,
                        // not the expanded uuid.
                        MobiDeviceBus.send(BleRawData(characteristicUuid + " ", characteristicOnChanged))
                        notifyCharacteristicChanged(it)
                    }
                }

                override fun onNotifyFailure(exception: BleException?) {
                    notifyFailure()
                    emitter.onNext(false)
                }

                override fun onNotifySuccess() {
                    notifySuccess()
                    emitter.onNext(true)
                }

            }
            // The device must already be connected through this BleManager. Otherwise the lookup
            // returns null, and the failure goes through the same callback so notifyFailure and
            // the emitter still run.
            val bluetoothGatt: BleBluetooth? = this@bleNotify.multipleBluetoothController.getBleBluetooth(bleDevice)
            if (bluetoothGatt == null) {
                bleNotifyCallback.onNotifyFailure(OtherException("This device not connect!"))
                return@create
            }
            // The connector checks that the characteristic can notify, keeps the callback under
            // the expanded uuid and reports success or failure through it.
            bluetoothGatt.newBleConnector().withUUIDString(serviceUuid, uuid)
                .enableCharacteristicNotify(bleNotifyCallback, uuid, false)
        }
        // Observable.create is cold, so nothing touches the GATT until the queue subscribes to
        // this Observable.
        BleGattMangerQueue.INSTANCE.addFunc(function)
    }
}

fun BleManager.bleRead(bleDevice: BleDevice, serviceUuid: String, characteristicUuid: String,
                       readSuccess: (byte: ByteArray) -> Unit,
                       readFailure: () -> Unit = {}) {
    launch {
        val function = Observable.create<Boolean> { emitter ->
            var uuid = characteristicUuid
            if (!uuid.contains("00805f9b34fb")) {
                uuid = characteristicUuid.toUuid
            }
            val bleNotifyCallback = object: BleReadCallback() {

                override fun onReadFailure(exception: BleException?) {
                    readFailure()
                    emitter.onNext(false)
                }

                // When data is null, readSuccess and the bus are skipped, but the emitter still
                // gets true at the end.
                override fun onReadSuccess(data: ByteArray?) {
                    data?.let {
                        MobiDeviceBus.send(BleRawData(characteristicUuid + " ", it))
                        readSuccess(it)
                    }
                    emitter.onNext(true)
                }

            }
            val bluetoothGatt: BleBluetooth? = this@bleRead.multipleBluetoothController.getBleBluetooth(bleDevice)
            if (bluetoothGatt == null) {
                bleNotifyCallback.onReadFailure(OtherException("This device is not connected!"))
                return@create
            }
            // A read that cannot start is reported as a failure at once by the connector.
            bluetoothGatt.newBleConnector().withUUIDString(serviceUuid, uuid)
                .readCharacteristic(bleNotifyCallback, uuid)
        }
        BleGattMangerQueue.INSTANCE.addFunc(function)
    }
}

/**
 * Unlike bleNotify and bleRead, the Observable is built and queued directly on the calling thread,
 * without launch.
 */
fun BleManager.bleWrite(bleDevice: BleDevice,
                        serviceUuid: String,
                        characteristicUuid: String,
                        writeData: ByteArray,
                        writeSuccess: (byte: ByteArray) -> Unit = {},
                        writeFailure: () -> Unit = {}) {
    val function = Observable.create<Boolean> { emitter ->
        var uuid = characteristicUuid
        if (!uuid.contains("00805f9b34fb")) {
            uuid = characteristicUuid.toUuid
        }
        val bleWriteCallback = object: BleWriteCallback() {
            // For split writes this fires once per chunk, so writeSuccess and the bus see every
            // chunk. A 45-byte payload gives current 1, 2 and 3 of total 3, and only the third
            // emits true.
            override fun onWriteSuccess(current: Int, total: Int, writeData: ByteArray?) {
                writeData?.let {
                    Timber.e("bleWrite $characteristicUuid ${HexUtil.formatHexString(it, true)}")
                    MobiDeviceBus.send(BleRawData(characteristicUuid + " ", it))
                    writeSuccess(it)
                    // Only non-null written data of the last packet reports success to the queue.
                    if (current == total) emitter.onNext(true)
                }
            }

            override fun onWriteFailure(exception: BleException?) {
                writeFailure()
                emitter.onNext(false)
            }

        }
        if (writeData == null) {
            Timber.e("data is Null!")
            bleWriteCallback.onWriteFailure(OtherException("data is Null!"))
            return@create
        }
        val bluetoothGatt: BleBluetooth? = this@bleWrite.multipleBluetoothController.getBleBluetooth(bleDevice)
        if (bluetoothGatt == null) {
            bleWriteCallback.onWriteFailure(OtherException("This device not connect!"))
            return@create
        }
        // Exactly 20 bytes still takes the single-write path below.
        if (writeData.size > 20) {
            // Data longer than one packet is written in 20-byte chunks
            SplitWriter().splitWrite(bluetoothGatt, serviceUuid, uuid, writeData, true, 0, bleWriteCallback)
            return@create
        }
        // Payloads of up to 20 bytes are sent as one packet through the connector.
        bluetoothGatt.newBleConnector().withUUIDString(serviceUuid, uuid)
            .writeCharacteristic(writeData, bleWriteCallback, uuid)
    }
    BleGattMangerQueue.INSTANCE.addFunc(function)
}

/**
 * Drops the queued operations, so their callbacks and lambdas never run if they have not started
 * yet.
 */
fun BleManager.clearBleGattMangerQueue() {
    BleGattMangerQueue.INSTANCE.clear()
}

/**
 * Wraps any string in the Bluetooth base UUID pattern without checking its length, so "2a37" gives
 * "00002a37-0000-1000-8000-00805f9b34fb".
 */
val String.toUuid: String
    get() = "0000" + this + "-0000-1000-8000-00805f9b34fb"
