/*
 * Process-wide event bus singleton; the private constructor keeps INSTANCE as the only instance.
 */
package com.garvefen.devicemanager.data.event;

import com.garvefen.core.bus.BaseBus;

public final class DownloadBus extends BaseBus<Object> {
    public static final DownloadBus INSTANCE = new DownloadBus();

    private DownloadBus() {
    }
}
