/*
 * Each get builds a fresh NewLoginViewModel_AssistedFactory through newInstance, passing the
 * LoginService provider on without calling it, so no service is fetched until a view model is
 * created; the static create method builds this provider itself.
 */
package com.garvefen.user.di.module;

import com.garvefen.user.data.api.service.LoginService;

import javax.inject.Provider;

public final class NewLoginViewModel_AssistedFactory_Factory implements Provider<NewLoginViewModel_AssistedFactory> {
  private final Provider<LoginService> loginServiceProvider;

  public NewLoginViewModel_AssistedFactory_Factory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public NewLoginViewModel_AssistedFactory get() {
    return newInstance(loginServiceProvider);
  }

  public static NewLoginViewModel_AssistedFactory_Factory create(
      Provider<LoginService> loginServiceProvider) {
    return new NewLoginViewModel_AssistedFactory_Factory(loginServiceProvider);
  }

  public static NewLoginViewModel_AssistedFactory newInstance(
      Provider<LoginService> loginServiceProvider) {
    return new NewLoginViewModel_AssistedFactory(loginServiceProvider);
  }
}
