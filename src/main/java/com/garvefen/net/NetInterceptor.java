/*
 * OkHttp interceptor that lets an optional RequestHandler rewrite each outgoing request before it
 * is sent and each response after it returns. With no handler, both the request and the response
 * pass through unchanged.
 */
package com.garvefen.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NetInterceptor implements Interceptor {
    private final RequestHandler handler;

    public NetInterceptor(RequestHandler requestHandler) {
        this.handler = requestHandler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request make = chain.request();
        RequestHandler requestHandler = handler;
        // This runs before proceed, so a rewritten request is the one that goes down the chain.
        if (requestHandler != null) {
            make = requestHandler.onBeforeRequest(make, chain);
        }
        Response res = chain.proceed(make);
        // The handler sees the response to the possibly rewritten request and may replace it.
        if (requestHandler != null) {
            res = requestHandler.onAfterRequest(res, chain);
        }
        return res;
    }
}
