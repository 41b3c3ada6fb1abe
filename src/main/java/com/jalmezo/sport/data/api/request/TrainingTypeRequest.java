/*
 * Immutable request holding a page, a page size and a device type. The no-argument constructor
 * applies mask 7, which sets all three bits, so it gives page 0, num 4 and the device type from
 * the preference.
 */
package com.jalmezo.sport.data.api.request;

import com.jalmezo.base.ext.ExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrainingTypeRequest {
    private final int device_type;
    private final int num;
    private final int page;

    public TrainingTypeRequest(int page, int num, int device_type) {
        this.page = page;
        this.num = num;
        this.device_type = device_type;
    }

    public final int getDevice_type() {
        return this.device_type;
    }

    public final int getNum() {
        return this.num;
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * Bits 1, 2 and 4 choose defaults for page, num and deviceType; the preference lookup runs
     * only when bit 4 is set.
     */
    public TrainingTypeRequest(int page, int num, int deviceType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : page, (mask & 2) != 0 ? 4 : num, (mask & 4) != 0 ? ExtKt.getPreference().getDeviceType() : deviceType);
    }

    public TrainingTypeRequest() {
        this(0, 0, 0, 7, null);
    }
}
