/*
 * Single shared BaseBus instance typed on Tab. The private constructor leaves INSTANCE as the only
 * instance.
 */
package com.garvefen.base.bus;

import com.garvefen.core.bus.BaseBus;

public final class BottomBus extends BaseBus<Tab> {
    public static final BottomBus INSTANCE = new BottomBus();

    private BottomBus() {
        super();
    }
}
