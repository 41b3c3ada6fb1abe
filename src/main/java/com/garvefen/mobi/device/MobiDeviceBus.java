package com.garvefen.mobi.device;

import com.garvefen.core.bus.BaseBus;

//设备模块总线
public final class MobiDeviceBus extends BaseBus<Object> {
    /**
     * The one shared bus; the private constructor blocks other instances.
     */
    public static final MobiDeviceBus INSTANCE
            = new MobiDeviceBus();
    private MobiDeviceBus() {
    }
}
