/*
 * Defines a pluggable heart-rate source where each interceptor either returns a rate itself or
 * calls Chain.proceed to defer to the next one. The Companion wraps a function of Chain as an
 * interceptor.
 */
package com.garvefen.mobi.device.heart;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public interface HeartRateInterceptor {

    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {

        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final HeartRateInterceptor invoke(final Function1<? super Chain, Integer> block) {
            return new HeartRateInterceptor() {
                @Override
                public int intercept(Chain chain) {
                    // A null result from block fails here when it is unboxed.
                    return ((Number) block.invoke(chain)).intValue();
                }
            };
        }
    }

    int intercept(Chain chain) throws IOException;

    public interface Chain {
        /**
         * Runs the remaining interceptors and returns their result.
         */
        int proceed() throws IOException;
    }
}
