/*
 * Immutable holder pairing an integer heart rate with a class name string, both fixed at
 * construction and exposed only through getters.
 */
package com.garvefen.mobi.device.event;

public final class HeartRateData {
    private final String className;
    private final int heartRate;

    public final String getClassName() {
        return this.className;
    }

    public final int getHeartRate() {
        return this.heartRate;
    }

    public HeartRateData(int heartRate, String className) {
        this.heartRate = heartRate;
        this.className = className;
    }
}
