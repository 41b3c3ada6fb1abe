package com.garvefen.message;

import com.garvefen.core.bus.BaseBus;

/**
 * The single instance of a BaseBus over plain Object values.
 */
public final class MessageBus extends BaseBus<Object> {
    public static final MessageBus INSTANCE = new MessageBus();

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private MessageBus() {
    }
}
