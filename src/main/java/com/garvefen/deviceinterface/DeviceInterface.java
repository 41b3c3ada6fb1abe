/*
 * Single-method contract; callers invoke goHiHealthAuth without knowing which class implements it.
 */
package com.garvefen.deviceinterface;

public interface DeviceInterface {
    //跳转华为授权
    void goHiHealthAuth();
}
