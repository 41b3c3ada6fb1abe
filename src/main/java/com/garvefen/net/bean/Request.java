/*
 * Immutable request body holding a device type and a mobile id, which default to values read from
 * RequestBean.INSTANCE when not given.
 */
package com.garvefen.net.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 请求体
 */
public class Request {
    private final int device_type;
    private final int mobi_id;

    public final int getDevice_type() {
        return device_type;
    }

    public final int getMobi_id() {
        return mobi_id;
    }

    /**
     * The id comes first and the type second, the reverse of the field order.
     */
    public Request(int mobiid, int type) {
        device_type = type;
        mobi_id = mobiid;
    }

    /**
     * Bit 1 of mask takes the id from RequestBean.INSTANCE and bit 2 takes the device type, and
     * marker is unused.
     */
    public Request(int mobiid, int type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? RequestBean.INSTANCE.getId() : mobiid, (mask & 2) != 0 ? RequestBean.INSTANCE.getDeviceType() : type);
    }

    public Request() {
        // Mask 3 sets both bits, so this reads both values from RequestBean.INSTANCE when the
        // object is built.
        this(0, 0, 3, null);
    }
}
