/*
 * Supplies LoginService by fetching a Retrofit from its provider on every get call and handing it,
 * with the held UserModule, to loginService; nothing is cached here, so each get asks the module
 * again.
 */
package com.garvefen.user.di.module;

import com.garvefen.user.data.api.service.LoginService;

import java.util.Objects;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class UserModule_LoginServiceFactory implements Provider<LoginService> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_LoginServiceFactory(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    return loginService(module, retrofitProvider.get());
  }

  public static UserModule_LoginServiceFactory create(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_LoginServiceFactory(module, retrofitProvider);
  }

  public static LoginService loginService(UserModule instance, Retrofit retrofit) {
    LoginService service = instance.loginService(retrofit);
    // A null result from the module becomes a NullPointerException carrying this message, because
    // the binding is not marked nullable.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
