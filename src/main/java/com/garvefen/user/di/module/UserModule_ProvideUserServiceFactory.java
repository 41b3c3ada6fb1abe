/*
 * Supplies UserService the same way the other UserModule factories do: each get resolves Retrofit
 * from its provider, then calls provideUserService on the held module instance.
 */
package com.garvefen.user.di.module;

import com.garvefen.user.data.api.service.UserService;

import java.util.Objects;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class UserModule_ProvideUserServiceFactory implements Provider<UserService> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideUserServiceFactory(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(module, retrofitProvider.get());
  }

  public static UserModule_ProvideUserServiceFactory create(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  /**
   * This static entry point works without a factory instance; it calls the module method and
   * rejects a null service with a NullPointerException.
   */
  public static UserService provideUserService(UserModule instance, Retrofit retrofit) {
    UserService service = instance.provideUserService(retrofit);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
