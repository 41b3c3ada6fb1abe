/*
 * Lists the four connection states of the device module, in order from connecting to disconnected.
 */
package com.garvefen.mobi.device;

//设备模块连接状态
public enum MobiDeviceState {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED;

}
