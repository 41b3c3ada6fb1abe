/*
 * Immutable request holding a training type, a training id, a page, a page size and a device type.
 * The no-argument constructor goes through the mask constructor, so every field takes its default
 * value.
 */
package com.jalmezo.sport.data.api.request;

import com.jalmezo.base.ext.ExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrainingRequest {
    private final int device_type;
    private final int num;
    private final int page;
    private final int training_id;
    private final String training_type;

    public TrainingRequest(String training_type, int training_id, int page, int num, int device_type) {
        this.training_type = training_type;
        this.training_id = training_id;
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

    public final int getTraining_id() {
        return this.training_id;
    }

    public final String getTraining_type() {
        return this.training_type;
    }


    /**
     * Bit 1 gives an empty type, bit 2 id 0, bit 4 page 0, bit 8 num 20, and bit 16 the device
     * type from ExtKt.getPreference(), looked up at construction time; a clear bit keeps the
     * passed value.
     */
    public TrainingRequest(String trainingType, int trainingId, int page, int num, int deviceType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : trainingType, (mask & 2) != 0 ? 0 : trainingId, (mask & 4) != 0 ? 0 : page, (mask & 8) != 0 ? 20 : num, (mask & 16) != 0 ? ExtKt.getPreference().getDeviceType() : deviceType);
    }

    public TrainingRequest() {
        // Mask 31 sets all five bits, so the passed zeros and null are all replaced by defaults.
        this(null, 0, 0, 0, 0, 31, null);
    }
}
