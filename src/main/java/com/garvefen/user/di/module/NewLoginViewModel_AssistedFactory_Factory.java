package com.garvefen.user.di.module;

import com.garvefen.user.data.api.service.LoginService;

import w0.a.a;

public final class NewLoginViewModel_AssistedFactory_Factory implements a<NewLoginViewModel_AssistedFactory> {
  private final a<LoginService> loginServiceProvider;

  public NewLoginViewModel_AssistedFactory_Factory(a<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public NewLoginViewModel_AssistedFactory get() {
    // Hands over the holder itself without calling get, so LoginService is resolved only when a
    // view model is created.
    return newInstance(loginServiceProvider);
  }

  public static NewLoginViewModel_AssistedFactory_Factory create(
      a<LoginService> loginServiceProvider) {
    // Each call makes a new factory object around the same holder.
    return new NewLoginViewModel_AssistedFactory_Factory(loginServiceProvider);
  }

  public static NewLoginViewModel_AssistedFactory newInstance(
      a<LoginService> loginServiceProvider) {
    return new NewLoginViewModel_AssistedFactory(loginServiceProvider);
  }
}
