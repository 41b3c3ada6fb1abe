/*
 * Interceptor whose volatile rate may be written from another thread. A nonzero value is returned
 * directly, while zero defers to the rest of the chain.
 */
package com.garvefen.mobi.device.heart;

import java.io.IOException;

public final class HeartRateMachineInterceptor implements HeartRateInterceptor {
    public volatile int heartRate;

    public final int getHeartRate() {
        return this.heartRate;
    }

    @Override
    public int intercept(Chain chain) throws IOException {
        return this.heartRate == 0 ? chain.proceed() : this.heartRate;
    }

    public final void level(int heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * Same write as level, but returns this so calls can be chained.
     */
    public final HeartRateMachineInterceptor setHeartRate(int heartRate) {
        this.heartRate = heartRate;
        return this;
    }
}
