/*
 * Single shared BaseBus instance whose values are Kotlin triples of an Integer and two Strings,
 * reachable only through INSTANCE.
 */
package com.garvefen.base.bus;

import com.garvefen.core.bus.BaseBus;

import kotlin.Triple;

public final class PlanBus extends BaseBus<Triple<? extends Integer, ? extends String, ? extends String>> {
    public static final PlanBus INSTANCE = new PlanBus();

    private PlanBus() {
        super();
    }
}
