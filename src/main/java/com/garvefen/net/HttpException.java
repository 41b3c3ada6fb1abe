/*
 * ApiException built from an error response bean, with the bean's message as the exception text.
 */
package com.garvefen.net;

import androidx.annotation.NonNull;

import com.garvefen.net.bean.BaseBean;

/**
 * 错误返回
 */
public final class HttpException extends ApiException {
    public HttpException(@NonNull BaseBean<Object> baseBean) {
        super(messageOf(baseBean));
    }

    private static String messageOf(@NonNull BaseBean<Object> baseBean) {
        String message = baseBean.getMessage();
        // A null message becomes the empty string, so the non-null superclass constructor always
        // gets a value.
        return message == null ? "" : message;
    }
}
