/*
 * Another String-typed BaseBus singleton, distinct from FlutterBus and reached only through
 * INSTANCE.
 */
package com.garvefen.base.bus;

import com.garvefen.core.bus.BaseBus;

public final class RaceBus extends BaseBus<String> {
    public static final RaceBus INSTANCE = new RaceBus();

    private RaceBus() {
        super();
    }
}
