/*
 * Immutable holder for five values, url, resolution, duration, size and extras, all set once in
 * the constructor and read through getters. Because it is Serializable, a whole instance can be
 * written and restored with Java serialization, as long as its String fields serialize with it.
 */
package com.jalmezo.sport.data.api.request;

import java.io.Serializable;

public final class StudioBean implements Serializable {
    private final int duration;
    private final String extras;
    private final String resolution;
    private final int size;
    private final String url;

    public StudioBean(String url, String resolution, int duration, int size, String extras) {
        this.url = url;
        this.resolution = resolution;
        this.duration = duration;
        this.size = size;
        this.extras = extras;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getExtras() {
        return this.extras;
    }

    public final String getResolution() {
        return this.resolution;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }
}
