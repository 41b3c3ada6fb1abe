/*
 * Single shared BaseBus instance typed on Integer, reachable only through INSTANCE.
 */
package com.garvefen.base.bus;

import com.garvefen.core.bus.BaseBus;

public final class FeedbackBus extends BaseBus<Integer> {
    public static final FeedbackBus INSTANCE = new FeedbackBus();

    private FeedbackBus() {
        super();
    }
}
