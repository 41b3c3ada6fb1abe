/*
 * Immutable holder for one device address string, set in the constructor and read through its
 * getter.
 */
package com.garvefen.mobi.device.event;

public final class DeviceConnectFail {
    private final String bleDeviceAddress;

    public final String getBleDeviceAddress() {
        return this.bleDeviceAddress;
    }

    public DeviceConnectFail(String bleDeviceAddress) {
        this.bleDeviceAddress = bleDeviceAddress;
    }
}
