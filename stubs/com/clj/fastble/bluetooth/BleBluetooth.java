// Stand-in for FastBle (com.clj.fastble): one GATT connection over Android's BluetoothGatt,
// handing its events to the app's connect, notify, read, write and MTU callbacks.
package com.clj.fastble.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class BleBluetooth {
    private final BleDevice bleDevice;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    final Map<String, BleReadCallback> readCallbacks = new HashMap<>();
    final Map<String, BleWriteCallback> writeCallbacks = new HashMap<>();
    private BleGattCallback gattCallback;
    private BleMtuChangedCallback mtuCallback;
    private BluetoothGatt bluetoothGatt;
    private boolean connected;
    private boolean activeDisconnect;

    public BleBluetooth(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public String getDeviceKey() {
        return bleDevice.getKey();
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public BleConnector newBleConnector() {
        return new BleConnector(this);
    }

    /**
     * This stub sets no connect time-out, unlike FastBle, which reports a connection failure when
     * the link is not up within its connect-over-time limit.
     */
    public synchronized BluetoothGatt connect(Context context, boolean autoConnect, BleGattCallback callback) {
        gattCallback = callback;
        activeDisconnect = false;
        if (callback != null) callback.onStartConnect();
        bluetoothGatt = bleDevice.getDevice().connectGatt(context, autoConnect, coreGattCallback, BluetoothDevice.TRANSPORT_LE);
        if (bluetoothGatt == null && callback != null) {
            BleManager.getInstance().getMultipleBluetoothController().removeConnectingBle(this);
            callback.onConnectFail(bleDevice, new OtherException("GATT connect exception occurred!"));
        }
        return bluetoothGatt;
    }

    public synchronized void disconnect() {
        activeDisconnect = true;
        if (bluetoothGatt != null) bluetoothGatt.disconnect();
    }

    public synchronized void destroy() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }
        notifyCallbacks.clear();
        readCallbacks.clear();
        writeCallbacks.clear();
    }

    public void setMtu(int mtu, BleMtuChangedCallback callback) {
        mtuCallback = callback;
        if (bluetoothGatt == null || !bluetoothGatt.requestMtu(mtu)) {
            mtuCallback = null;
            callback.onSetMTUFailure(new OtherException("gatt requestMtu fail"));
        }
    }

    private static String key(BluetoothGattCharacteristic characteristic) {
        return characteristic.getUuid().toString();
    }

    private final BluetoothGattCallback coreGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            bluetoothGatt = gatt;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                handler.post(gatt::discoverServices);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                MultipleBluetoothController controller = BleManager.getInstance().getMultipleBluetoothController();
                boolean wasConnected = connected;
                connected = false;
                controller.removeBleBluetooth(BleBluetooth.this);
                controller.removeConnectingBle(BleBluetooth.this);
                gatt.close();
                handler.post(() -> {
                    if (gattCallback == null) return;
                    if (wasConnected) {
                        gattCallback.onDisConnected(activeDisconnect, bleDevice, gatt, status);
                    } else {
                        gattCallback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            bluetoothGatt = gatt;
            MultipleBluetoothController controller = BleManager.getInstance().getMultipleBluetoothController();
            controller.removeConnectingBle(BleBluetooth.this);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                controller.addBleBluetooth(BleBluetooth.this);
                handler.post(() -> {
                    if (gattCallback != null) gattCallback.onConnectSuccess(bleDevice, gatt, status);
                });
            } else {
                gatt.disconnect();
                handler.post(() -> {
                    if (gattCallback != null) gattCallback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "discover services fail, status " + status));
                });
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            BleNotifyCallback callback = notifyCallbacks.get(key(characteristic));
            if (callback != null) handler.post(() -> callback.onCharacteristicChanged(value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            BleReadCallback callback = readCallbacks.remove(key(characteristic));
            if (callback == null) return;
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onReadSuccess(value);
                else callback.onReadFailure(new BleException(BleException.ERROR_CODE_GATT, "read status " + status));
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleWriteCallback callback = writeCallbacks.remove(key(characteristic));
            if (callback == null) return;
            byte[] value = characteristic.getValue();
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onWriteSuccess(1, 1, value);
                else callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write status " + status));
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            BleMtuChangedCallback callback = mtuCallback;
            mtuCallback = null;
            if (callback == null) return;
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onMtuChanged(mtu);
                else callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "mtu status " + status));
            });
        }
    };
}
