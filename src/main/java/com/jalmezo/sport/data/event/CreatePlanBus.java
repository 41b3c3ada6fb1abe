/*
 * A single shared bus for plan creation; the private constructor makes INSTANCE the only instance.
 */
package com.jalmezo.sport.data.event;

import com.garvefen.core.bus.BaseBus;

public final class CreatePlanBus extends BaseBus<Object> {

    public static final CreatePlanBus INSTANCE = new CreatePlanBus();

    private CreatePlanBus() {
        super();
    }
}
