/*
 * Single shared BaseBus instance typed on Boolean, reachable only through INSTANCE because the
 * constructor is private.
 */
package com.garvefen.base.bus;

import com.garvefen.core.bus.BaseBus;

public final class NavigationBus extends BaseBus<Boolean> {
    public static final NavigationBus INSTANCE = new NavigationBus();

    private NavigationBus() {
        super();
    }
}
