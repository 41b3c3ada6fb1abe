/*
 * Provider for MessageService. Each get() asks retrofitProvider for a Retrofit instance and passes
 * it to ImModule.messageService. A null result is rejected.
 */
package com.garvefen.message;

import com.garvefen.message.data.MessageService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ImModule_MessageServiceFactory implements Provider {
  private final ImModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ImModule_MessageServiceFactory(ImModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ImModule_MessageServiceFactory create(ImModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ImModule_MessageServiceFactory(module, retrofitProvider);
  }

  public static MessageService messageService(ImModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException with this message. Callers never receive
    // null.
    return Objects.requireNonNull(instance.messageService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessageService get() {
    // Nothing is cached here, so each get() creates a new service through retrofit.create.
    return messageService(module, retrofitProvider.get());
  }
}
