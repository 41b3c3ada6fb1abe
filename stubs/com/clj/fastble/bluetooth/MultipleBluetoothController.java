// Stand-in for FastBle (com.clj.fastble): the devices being connected and connected, by address.
package com.clj.fastble.bluetooth;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks the devices being connected and the connected ones by address in plain maps. Unlike
 * FastBle, whose connected map drops and disconnects the least recently used device once the
 * maximum connection count is passed, this one has no limit.
 */
public class MultipleBluetoothController {
    private final Map<String, BleBluetooth> connected = new HashMap<>();
    private final Map<String, BleBluetooth> connecting = new HashMap<>();

    public synchronized BleBluetooth buildConnectingBle(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = new BleBluetooth(bleDevice);
        connecting.put(bleBluetooth.getDeviceKey(), bleBluetooth);
        return bleBluetooth;
    }

    public synchronized void removeConnectingBle(BleBluetooth bleBluetooth) {
        if (bleBluetooth != null) connecting.remove(bleBluetooth.getDeviceKey());
    }

    public synchronized void addBleBluetooth(BleBluetooth bleBluetooth) {
        connected.put(bleBluetooth.getDeviceKey(), bleBluetooth);
    }

    public synchronized void removeBleBluetooth(BleBluetooth bleBluetooth) {
        if (bleBluetooth != null && connected.get(bleBluetooth.getDeviceKey()) == bleBluetooth) {
            connected.remove(bleBluetooth.getDeviceKey());
        }
    }

    public synchronized boolean isContainDevice(BleDevice bleDevice) {
        return bleDevice != null && connected.containsKey(bleDevice.getKey());
    }

    public synchronized BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        return bleDevice == null ? null : connected.get(bleDevice.getKey());
    }

    public synchronized void disconnect(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth != null) bleBluetooth.disconnect();
    }

    public synchronized void disconnectAllDevice() {
        for (BleBluetooth bleBluetooth : new ArrayList<>(connected.values())) bleBluetooth.disconnect();
    }

    public synchronized List<BleDevice> getDeviceList() {
        List<BleDevice> devices = new ArrayList<>();
        for (BleBluetooth bleBluetooth : connected.values()) devices.add(bleBluetooth.getDevice());
        return devices;
    }
}
