/*
 * Supplies TokenService on each get by fetching a Retrofit from the held provider and passing it,
 * with the held UserModule, to provideTokenService; nothing is cached, so every get repeats both
 * steps.
 */
package com.garvefen.user.di.module;

import com.garvefen.user.data.api.service.TokenService;

import java.util.Objects;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class UserModule_ProvideTokenServiceFactory implements Provider<TokenService> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideTokenServiceFactory(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenService get() {
    return provideTokenService(module, retrofitProvider.get());
  }

  public static UserModule_ProvideTokenServiceFactory create(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideTokenServiceFactory(module, retrofitProvider);
  }

  public static TokenService provideTokenService(UserModule instance, Retrofit retrofit) {
    TokenService service = instance.provideTokenService(retrofit);
    // A null from the module is turned into a NullPointerException with this message, so callers
    // of get never receive null.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
