package com.garvefen.mobi.device.event;

public final class PingEvent {

    /**
     * The constructor is private, so this is the only instance; it holds no data.
     */
    public static final PingEvent INSTANCE = new PingEvent();

    private PingEvent() {
    }
}
