/*
 * Walks an interceptor list by position: each proceed hands the interceptor at index a fresh chain
 * starting at index plus one. The first interceptor that answers without proceeding supplies the
 * result. With rates 0 then 75, proceed at index 0 returns 75.
 */
package com.garvefen.mobi.device.heart;

import java.io.IOException;
import java.util.List;

public final class RealHeartInterceptorChain implements HeartRateInterceptor.Chain {
    private final int index;

    private final List<HeartRateInterceptor> interceptors;

    @SuppressWarnings("unchecked")
    public RealHeartInterceptorChain(List<? extends HeartRateInterceptor> interceptors, int index) {
        this.interceptors = (List<HeartRateInterceptor>) interceptors;
        this.index = index;
    }

    private final int realProceed() throws IOException {
        // Once past the last interceptor the result is 0.
        if (this.interceptors.size() <= this.index) {
            return 0;
        }
        int index = this.index;
        RealHeartInterceptorChain realHeartInterceptorChain = new RealHeartInterceptorChain(this.interceptors, index + 1);
        HeartRateInterceptor heartRateInterceptor = this.interceptors.get(index);
        return heartRateInterceptor.intercept(realHeartInterceptorChain);
    }

    @Override
    public int proceed() {
        try {
            return realProceed();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable, including an IOException,
        // propagates unwrapped.
        throw (T) thrown;
    }
}
