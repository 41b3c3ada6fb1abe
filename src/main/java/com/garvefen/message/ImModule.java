/*
 * Builds the MessageService API client from a Retrofit instance by calling retrofit.create.
 */
package com.garvefen.message;

import com.garvefen.message.data.MessageService;

import retrofit2.Retrofit;

public final class ImModule {
    public final MessageService messageService(Retrofit retrofit) {
        Object create = retrofit.create(MessageService.class);
        return (MessageService) create;
    }
}
