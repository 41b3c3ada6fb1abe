/*
 * IOException that signals a request returned no data, with a fixed default message when no text
 * is given.
 */
package com.garvefen.net;

import androidx.annotation.NonNull;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 空数据
 */
public final class EmptyException extends IOException {
    // The message is passed on to IOException.
    public EmptyException(@NonNull String message) {
        super(message);
    }

    /**
     * Bit 1 of mask replaces s with the default message, and marker is ignored.
     */
    public EmptyException(String s, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "暂无数据" : s);
    }

    public EmptyException() {
        this(null, 1, null);
    }
}
