/*
 * Callback for serial-port events: received bytes, failure messages and open results.
 */
package com.garvefen.serialport;

public interface SerialPortCallBack {
    void acceptData(byte[] data);
    void failure(String failure);
    void openSerialPort(boolean isOpened);
}
