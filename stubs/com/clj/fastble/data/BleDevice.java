// Stand-in for FastBle (com.clj.fastble), which no registry serves: a scanned or connected
// Bluetooth LE device, as the app's code uses it.
package com.clj.fastble.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice mDevice;
    private final int mRssi;
    private final byte[] mScanRecord;
    private final long mTimestampNanos;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
        mTimestampNanos = timestampNanos;
    }

    @SuppressLint("MissingPermission")
    public String getName() {
        return mDevice == null ? null : mDevice.getName();
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    /** Devices are told apart by address. */
    public String getKey() {
        return getMac();
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }
}
