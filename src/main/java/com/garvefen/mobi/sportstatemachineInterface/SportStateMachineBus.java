package com.garvefen.mobi.sportstatemachineInterface;

import com.garvefen.core.bus.BaseBus;

/**
 * Private constructor, so INSTANCE is the only bus instance.
 */
public final class SportStateMachineBus extends BaseBus<Object> {

    private SportStateMachineBus() {
    }

    public static final SportStateMachineBus INSTANCE = new SportStateMachineBus();
}
