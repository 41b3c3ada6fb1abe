package com.garvefen.mobi.device.bluetoothLe.bleTool

import timber.log.Timber

import android.bluetooth.BluetoothGattCharacteristic
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.event.BleRawData
import com.garvefen.mobi.device.tools.launch
import com.clj.fastble.bluetooth.BleBluetooth
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.OtherException
import io.reactivex.Observable
import java.util.LinkedList

fun k.j.a.a.bleNotify(bleDevice: BleDevice, serviceUuid: String, characteristicUuid: String,
                            notifyCharacteristicChanged: ((characteristicOnChanged: ByteArray) -> Unit),
                             notifySuccess: () -> Unit = {},
                             notifyFailure: () -> Unit = {}) {
    launch {
        // Observable.create is lazy, so none of this GATT work runs until the queue subscribes to
        // it.
        val function = Observable.create<Boolean> { emitter ->
            var uuid = characteristicUuid
            // Any string that already holds the base UUID suffix is used as given, and only short
            // forms are expanded. Callbacks are keyed by the resulting full string.
            if (!uuid.contains("00805f9b34fb")) {
                uuid = characteristicUuid.toUuid
            }
            val bleNotifyCallback = object: k.j.a.c.e() {
                override fun onCharacteristicChanged(characteristicOnChanged: ByteArray?) {
                    characteristicOnChanged?.let {
                        // The event is tagged with the caller's unexpanded UUID plus a trailing
                        // space, not the expanded key.
                        MobiDeviceBus.send(BleRawData(characteristicUuid + " ", characteristicOnChanged))
                        notifyCharacteristicChanged(it)
                    }
                }

                override fun onNotifyFailure(exception: BleException?) {
                    notifyFailure()
                    // Every outcome reports one Boolean to the queued observable. Failure reports
                    // false.
                    emitter.onNext(false)
                }

                override fun onNotifySuccess() {
                    notifySuccess()
                    emitter.onNext(true)
                }

            }
            val bluetoothGatt: BleBluetooth? = this@bleNotify.d.b(bleDevice)
            if (bluetoothGatt == null) {
                bleNotifyCallback.onNotifyFailure(OtherException("This device not connect!"))
                // Failure has already been reported through the callback, so nothing else runs for
                // this device.
                return@create
            }
            val bleRequest = k.j.a.b.a(bluetoothGatt)
            bleRequest.f(serviceUuid, uuid)
            val bluetoothGattCharacteristic = bleRequest.c
            if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.properties or BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                bleRequest.c()
                // The key must match the map entry put below, since both use the expanded uuid.
                bleNotifyCallback.setKey(uuid)
                bleNotifyCallback.setHandler(bleRequest.e)
                val bleBluetooth = bleRequest.d
                synchronized(bleBluetooth) {
                    bleBluetooth.c.put(uuid, bleNotifyCallback)
                }
                val message = bleRequest.e.obtainMessage(17, bleNotifyCallback)
                // The callback is also posted to the request handler after 5000 ms.
                bleRequest.e.sendMessageDelayed(message, 5000)
                bleRequest.e(bleRequest.a, bleRequest.c, false, true, bleNotifyCallback)
            } else {
                bleNotifyCallback.onNotifyFailure(OtherException("this characteristic not support notify!"))
            }
        }
        BleGattMangerQueue.addFunc(function)
    }
}

fun k.j.a.a.bleRead(bleDevice: BleDevice, serviceUuid: String, characteristicUuid: String,
                       readSuccess: (byte: ByteArray) -> Unit,
                       readFailure: () -> Unit = {}) {
    launch {
        val function = Observable.create<Boolean> { emitter ->
            var uuid = characteristicUuid
            if (!uuid.contains("00805f9b34fb")) {
                uuid = characteristicUuid.toUuid
            }
            val bleNotifyCallback = object: k.j.a.c.f() {

                override fun onReadFailure(exception: BleException?) {
                    readFailure()
                    emitter.onNext(false)
                }

                override fun onReadSuccess(data: ByteArray?) {
                    data?.let {
                        MobiDeviceBus.send(BleRawData(characteristicUuid + " ", it))
                        readSuccess(it)
                    }
                    // Success is reported even when the read returns null data, but no raw-data
                    // event is sent then.
                    emitter.onNext(true)
                }

            }
            val bluetoothGatt: BleBluetooth? = this@bleRead.d.b(bleDevice)
            if (bluetoothGatt == null) {
                bleNotifyCallback.onReadFailure(OtherException("This device is not connected!"))
                return@create
            }
            val bleRequest = k.j.a.b.a(bluetoothGatt)
            bleRequest.f(serviceUuid, uuid)
            val characteristic = bleRequest.c
            if (characteristic == null || characteristic.properties.and(BluetoothGattCharacteristic.PROPERTY_READ) <= 0) {
                bleNotifyCallback.onReadFailure(OtherException("this characteristic not support read!"))
            } else {
                bleRequest.d()
                bleNotifyCallback.setKey(uuid)
                bleNotifyCallback.setHandler(bleRequest.e)
                val bleBluetooth = bleRequest.d
                synchronized(bleBluetooth) {
                    bleBluetooth.f.put(uuid, bleNotifyCallback)
                }
                val message = bleRequest.e.obtainMessage(65, bleNotifyCallback)
                bleRequest.e.sendMessageDelayed(message, 5000)
                // A false return means the read never started, so the failure is reported
                // immediately instead of waiting on the delayed message.
                if (!bleRequest.a.readCharacteristic(bleRequest.c)) {
                    bleRequest.d()
                    bleNotifyCallback.onReadFailure(OtherException("gatt readCharacteristic fail"))
                }
            }
        }
        BleGattMangerQueue.addFunc(function)
    }
}

fun k.j.a.a.bleWrite(bleDevice: BleDevice,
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
        val bleWriteCallback = object: k.j.a.c.k() {
            override fun onWriteSuccess(current: Int, total: Int, writeData: ByteArray?) {
                writeData?.let {
                    Timber.e("bleWrite $characteristicUuid ${k.j.a.e.b.a(it, true)}")
                    MobiDeviceBus.send(BleRawData(characteristicUuid + " ", it))
                    writeSuccess(it)
                    // Only non-null written data reports success to the queue.
                    emitter.onNext(true)
                }
            }

            override fun onWriteFailure(exception: BleException?) {
                writeFailure()
                emitter.onNext(false)
            }

        }
        if (writeData == null) {
            k.j.a.e.a.a("data is Null!")
            bleWriteCallback.onWriteFailure(OtherException("data is Null!"))
            return@create
        }
        val bluetoothGatt: BleBluetooth? = this@bleWrite.d.b(bleDevice)
        if (bluetoothGatt == null) {
            bleWriteCallback.onWriteFailure(OtherException("This device not connect!"))
            return@create
        }
        if (writeData.size > 20) {
            // Data longer than one packet is written in 20-byte chunks
            val splitWriteRunnable = k.j.a.b.c()
            splitWriteRunnable.c = bluetoothGatt
            splitWriteRunnable.d = serviceUuid
            splitWriteRunnable.e = uuid
            splitWriteRunnable.f = writeData
            splitWriteRunnable.h = true
            splitWriteRunnable.i = 0
            splitWriteRunnable.g = 20
            splitWriteRunnable.j = bleWriteCallback
            val arrayDeque = LinkedList<ByteArray?>()
            // Rounds up to whole 20-byte chunks: 45 bytes gives 45 / 20 + 1 = 3 chunks, 40 bytes
            // gives exactly 2. The round call leaves the integer unchanged.
            val size = if (writeData.size % 20 == 0) writeData.size / 20 else java.lang.Math.round((writeData.size / 20 + 1).toFloat())
            if (size > 0) {
                for (i in 0 until size) {
                    var bArr: ByteArray?
                    if (size != 1 && i != size - 1) {
                        bArr = ByteArray(20)
                        System.arraycopy(writeData, i * 20, bArr, 0, 20)
                    } else {
                        // The last chunk takes the remainder, e.g. 5 bytes of 45, or a full 20
                        // when the length divides evenly.
                        val i2 = if (writeData.size % 20 == 0) 20 else writeData.size % 20
                        bArr = ByteArray(i2)
                        System.arraycopy(writeData, i * 20, bArr, 0, i2)
                    }
                    // Chunks are queued in order, so they are written in the same order as the
                    // source bytes.
                    arrayDeque.offer(bArr)
                }
            }
            // The runnable receives the chunk queue and its count before it is started.
            splitWriteRunnable.k = arrayDeque
            splitWriteRunnable.l = arrayDeque.size
            splitWriteRunnable.a()
            return@create
        }
        val bleRequest = k.j.a.b.a(bluetoothGatt)
        bleRequest.f(serviceUuid, uuid)
        bleRequest.g(writeData, bleWriteCallback, uuid)
    }
    BleGattMangerQueue.addFunc(function)
}

fun k.j.a.a.clearBleGattMangerQueue() {
    // Drops every GATT operation still waiting in the queue.
    BleGattMangerQueue.clear()
}

/**
 * Expands a short UUID into the Bluetooth base UUID, e.g. "fff1" becomes
 * "0000fff1-0000-1000-8000-00805f9b34fb".
 */
val String.toUuid: String
    get() = "0000" + this + "-0000-1000-8000-00805f9b34fb"
