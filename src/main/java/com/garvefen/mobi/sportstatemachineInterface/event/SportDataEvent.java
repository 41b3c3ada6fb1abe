/*
 * Immutable holder of one int interval frequency, with a Kotlin-style default-argument constructor
 * that falls back to 0.
 */
package com.garvefen.mobi.sportstatemachineInterface.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SportDataEvent {

    private final int signalIntervalFrequency;

    public final int getSignalIntervalFrequency() {
        return this.signalIntervalFrequency;
    }

    public SportDataEvent(int signalIntervalFrequency) {
        this.signalIntervalFrequency = signalIntervalFrequency;
    }

    public SportDataEvent() {
        // Mask 1 selects the default, so the frequency becomes 0.
        this(0, 1, (DefaultConstructorMarker) null);
    }

    // 默认参数构造：mask 第 1 位置位时使用默认值 0
    public SportDataEvent(int signalIntervalFrequency, int mask, DefaultConstructorMarker marker) {
        // Example: (7, 1, null) yields 0 and (7, 0, null) yields 7; the marker is never read.
        this((mask & 1) != 0 ? 0 : signalIntervalFrequency);
    }
}
