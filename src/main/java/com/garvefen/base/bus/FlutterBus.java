/*
 * Single shared BaseBus instance typed on String, reachable only through INSTANCE.
 */
package com.garvefen.base.bus;

import com.garvefen.core.bus.BaseBus;

public final class FlutterBus extends BaseBus<String> {
    public static final FlutterBus INSTANCE = new FlutterBus();

    private FlutterBus() {
        super();
    }
}
