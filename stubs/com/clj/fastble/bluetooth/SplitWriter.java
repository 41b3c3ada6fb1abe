// Stand-in for FastBle (com.clj.fastble): writes data longer than one packet in 20-byte pieces,
// each after the previous one has been written.
package com.clj.fastble.bluetooth;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.util.Arrays;

/**
 * Sends data in fixed 20-byte pieces, each only after the previous write succeeds. Unlike FastBle,
 * sendNextWhenLastSuccess, intervalBetweenTwoPackage and the configured split size are ignored.
 */
public class SplitWriter {
    public void splitWrite(BleBluetooth bleBluetooth, String uuidService, String uuidWrite, byte[] data,
                           boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        int total = (data.length + 19) / 20;
        writePart(bleBluetooth, uuidService, uuidWrite, data, 0, total, callback);
    }

    private void writePart(BleBluetooth bleBluetooth, String uuidService, String uuidWrite, byte[] data,
                           int index, int total, BleWriteCallback callback) {
        byte[] part = Arrays.copyOfRange(data, index * 20, Math.min(data.length, index * 20 + 20));
        bleBluetooth.newBleConnector().withUUIDString(uuidService, uuidWrite).writeCharacteristic(part, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int t, byte[] justWrite) {
                callback.onWriteSuccess(index + 1, total, justWrite);
                if (index + 1 < total) writePart(bleBluetooth, uuidService, uuidWrite, data, index + 1, total, callback);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                callback.onWriteFailure(exception);
            }
        }, uuidWrite);
    }
}
