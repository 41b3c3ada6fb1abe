package com.garvefen.net.bean;

/**
 * Reply envelope with a numeric status (200 is success).
 */
public class Response<T> {
    private int statusCode;
    private String message;
    private T data;

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getMessage() {
        return message;
    }

    public final T getData() {
        return data;
    }
}
