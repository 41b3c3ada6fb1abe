package com.garvefen.mobi.device.heart;

import java.io.IOException;

/**
 * Returns its stored reading if it is in 1..220; otherwise the next interceptor decides.
 */
public final class HeartRateBandInterceptor implements HeartRateInterceptor {
    public int heartRate;

    @Override
    public int intercept(Chain chain) throws IOException {
        int heartRate = this.heartRate;
        // Values of 0 or above 220 are treated as invalid and handed to the next interceptor
        return (heartRate != 0 && heartRate <= 220) ? heartRate : chain.proceed();
    }

    public final HeartRateBandInterceptor setHeartRate(int heartRate) {
        this.heartRate = heartRate;
        return this;
    }
}
