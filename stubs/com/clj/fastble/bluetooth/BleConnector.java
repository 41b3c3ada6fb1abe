// Stand-in for FastBle (com.clj.fastble): notify, read and write on one characteristic of a
// connected device, through Android's BluetoothGatt.
package com.clj.fastble.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.OtherException;

import java.util.UUID;

/**
 * Looks up one characteristic of the connected device and runs notify, read and write on it,
 * keeping each callback in the BleBluetooth maps under the characteristic's UUID. Unlike FastBle,
 * onNotifySuccess is called as soon as the descriptor write is started, not once the peer
 * acknowledges it. The useCharacteristicDescriptor and uuid arguments are ignored, and no
 * operation has a time-out.
 */
@SuppressLint("MissingPermission")
public class BleConnector {
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final BleBluetooth bleBluetooth;
    private final BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;

    BleConnector(BleBluetooth bleBluetooth) {
        this.bleBluetooth = bleBluetooth;
        this.gatt = bleBluetooth.getBluetoothGatt();
    }

    public BleConnector withUUIDString(String serviceUUID, String characteristicUUID) {
        characteristic = null;
        if (gatt != null && serviceUUID != null) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUUID));
            if (service != null && characteristicUUID != null) {
                characteristic = service.getCharacteristic(UUID.fromString(characteristicUUID));
            }
        }
        return this;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void enableCharacteristicNotify(BleNotifyCallback callback, String uuid_notify, boolean useCharacteristicDescriptor) {
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            return;
        }
        if (!gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new OtherException("gatt setCharacteristicNotification fail"));
            return;
        }
        bleBluetooth.notifyCallbacks.put(characteristic.getUuid().toString(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            try {
                gatt.writeDescriptor(descriptor);
            } catch (RuntimeException ignored) {
                // the notification is on already; the descriptor write only tells the peer
            }
        }
        callback.onNotifySuccess();
    }

    public void readCharacteristic(BleReadCallback callback, String uuid_read) {
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            callback.onReadFailure(new OtherException("this characteristic not support read!"));
            return;
        }
        bleBluetooth.readCallbacks.put(characteristic.getUuid().toString(), callback);
        if (!gatt.readCharacteristic(characteristic)) {
            bleBluetooth.readCallbacks.remove(characteristic.getUuid().toString());
            callback.onReadFailure(new OtherException("gatt readCharacteristic fail"));
        }
    }

    public void writeCharacteristic(byte[] data, BleWriteCallback callback, String uuid_write) {
        if (data == null || data.length <= 0) {
            callback.onWriteFailure(new OtherException("the data to be written is empty"));
            return;
        }
        if (characteristic == null || (characteristic.getProperties()
                & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onWriteFailure(new OtherException("this characteristic not support write!"));
            return;
        }
        bleBluetooth.writeCallbacks.put(characteristic.getUuid().toString(), callback);
        if (!characteristic.setValue(data) || !gatt.writeCharacteristic(characteristic)) {
            bleBluetooth.writeCallbacks.remove(characteristic.getUuid().toString());
            callback.onWriteFailure(new OtherException("gatt writeCharacteristic fail"));
        }
    }
}
