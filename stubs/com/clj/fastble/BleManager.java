// Stand-in for FastBle (com.clj.fastble), which no registry serves: the entry point the app uses
// for Bluetooth LE scanning, connecting and characteristic I/O, written over Android's
// BluetoothAdapter / BluetoothLeScanner / BluetoothGatt (which Robolectric shadows in tests).
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.bluetooth.MultipleBluetoothController;
import com.clj.fastble.bluetooth.SplitWriter;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BluetoothAdapter bluetoothAdapter;
    private MultipleBluetoothController multipleBluetoothController;
    private BleScanRuleConfig bleScanRuleConfig = new BleScanRuleConfig();
    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    private final Map<String, BleDevice> scanResults = new LinkedHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (context == null && app != null) {
            context = app;
            BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
            multipleBluetoothController = new MultipleBluetoothController();
            bleScanRuleConfig = new BleScanRuleConfig();
        }
    }

    public Context getContext() {
        return context;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public MultipleBluetoothController getMultipleBluetoothController() {
        return multipleBluetoothController;
    }

    /**
     * The flag is ignored in this stub, unlike FastBle, which turns its log output on or off with
     * it.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        bleScanRuleConfig = config;
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /** Reports each device once, and the whole list when the rule's time-out ends the scan. */
    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        scanResults.clear();
        bleScanCallback = callback;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (result.getDevice() == null || scanResults.containsKey(result.getDevice().getAddress())) return;
                BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
                scanResults.put(bleDevice.getKey(), bleDevice);
                handler.post(() -> callback.onScanning(bleDevice));
            }
        };
        scanner.startScan(scanCallback);
        callback.onScanStarted(true);
        // This stub applies only the rule's time-out, while FastBle also filters scan results by
        // the rule's device names, MAC addresses and service UUIDs.
        if (bleScanRuleConfig.getScanTimeOut() > 0) handler.postDelayed(this::cancelScan, bleScanRuleConfig.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanCallback == null) return;
        handler.removeCallbacksAndMessages(null);
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) scanner.stopScan(scanCallback);
        scanCallback = null;
        BleScanCallback callback = bleScanCallback;
        bleScanCallback = null;
        callback.onScanFinished(new ArrayList<>(scanResults.values()));
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBlueEnable() || bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable or device is null!"));
            return null;
        }
        BleBluetooth bleBluetooth = multipleBluetoothController.buildConnectingBle(bleDevice);
        return bleBluetooth.connect(context, false, callback);
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BleDevice bleDevice = new BleDevice(bluetoothAdapter.getRemoteDevice(mac), 0, null, 0);
        return connect(bleDevice, callback);
    }

    public boolean isConnected(BleDevice bleDevice) {
        return multipleBluetoothController != null && multipleBluetoothController.isContainDevice(bleDevice);
    }

    public boolean isConnected(String mac) {
        for (BleDevice device : getAllConnectedDevice()) {
            if (device.getMac().equals(mac)) return true;
        }
        return false;
    }

    public List<BleDevice> getAllConnectedDevice() {
        return multipleBluetoothController == null ? new ArrayList<>() : multipleBluetoothController.getDeviceList();
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = multipleBluetoothController.getBleBluetooth(bleDevice);
        if (bleBluetooth == null || bleBluetooth.getBluetoothGatt() == null) return new ArrayList<>();
        return bleBluetooth.getBluetoothGatt().getServices();
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        BleBluetooth bleBluetooth = multipleBluetoothController.getBleBluetooth(bleDevice);
        if (bleBluetooth == null) callback.onNotifyFailure(new OtherException("This device not connect!"));
        else bleBluetooth.newBleConnector().withUUIDString(uuidService, uuidNotify).enableCharacteristicNotify(callback, uuidNotify, false);
    }

    public void read(BleDevice bleDevice, String uuidService, String uuidRead, BleReadCallback callback) {
        BleBluetooth bleBluetooth = multipleBluetoothController.getBleBluetooth(bleDevice);
        if (bleBluetooth == null) callback.onReadFailure(new OtherException("This device not connect!"));
        else bleBluetooth.newBleConnector().withUUIDString(uuidService, uuidRead).readCharacteristic(callback, uuidRead);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        BleBluetooth bleBluetooth = multipleBluetoothController.getBleBluetooth(bleDevice);
        if (bleBluetooth == null) callback.onWriteFailure(new OtherException("This device not connect!"));
        else if (split && data != null && data.length > 20) new SplitWriter().splitWrite(bleBluetooth, uuidService, uuidWrite, data, true, 0, callback);
        else bleBluetooth.newBleConnector().withUUIDString(uuidService, uuidWrite).writeCharacteristic(data, callback, uuidWrite);
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleBluetooth bleBluetooth = multipleBluetoothController.getBleBluetooth(bleDevice);
        if (bleBluetooth == null) callback.onSetMTUFailure(new OtherException("This device not connect!"));
        else bleBluetooth.setMtu(mtu, callback);
    }

    public void disconnect(BleDevice bleDevice) {
        if (multipleBluetoothController != null) multipleBluetoothController.disconnect(bleDevice);
    }

    public void disconnectAllDevice() {
        if (multipleBluetoothController != null) multipleBluetoothController.disconnectAllDevice();
    }
}
