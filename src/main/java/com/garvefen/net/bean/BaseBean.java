/*
 * Gson fills this envelope from each reply, and NetManager's converter fails the call when
 * isSuccess is false.
 */
package com.garvefen.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: statusCode "0000" is success, message tells why not.
 */
public class BaseBean<T> {
    /**
     * A reply without a statusCode field keeps this default and so counts as success.
     */
    @SerializedName("statusCode")
    private String statusCode = "0000";
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public final boolean isSuccess() {
        return "0000".equals(statusCode);
    }

    public final String getStatusCode() {
        return statusCode;
    }

    public final String getMessage() {
        return message;
    }

    public final T getData() {
        return data;
    }
}
