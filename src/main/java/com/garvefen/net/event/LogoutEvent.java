/*
 * LiveEvent carrying a logout message, which is fixed at construction and exposed read-only.
 */
package com.garvefen.net.event;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class LogoutEvent implements LiveEvent {
    private final String message;

    public LogoutEvent(@NonNull String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
