/*
 * Base IOException for network API failures, always built with a non-null message.
 */
package com.garvefen.net;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * 网络异常
 */
public class ApiException extends IOException {
    public ApiException(@NonNull String message) {
        super(message);
    }
}
