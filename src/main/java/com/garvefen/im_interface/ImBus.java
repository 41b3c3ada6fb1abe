package com.garvefen.im_interface;

import com.garvefen.core.bus.BaseBus;

/**
 * One shared bus; the private constructor keeps INSTANCE the only one.
 */
public final class ImBus extends BaseBus<Object> {

    public static final ImBus INSTANCE = new ImBus();

    private ImBus() {
    }
}
