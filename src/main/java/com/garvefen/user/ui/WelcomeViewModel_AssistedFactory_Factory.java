package com.garvefen.user.ui;

import com.garvefen.user.data.repository.AppRepository;

import w0.a.a;

public final class WelcomeViewModel_AssistedFactory_Factory implements a<WelcomeViewModel_AssistedFactory> {
  private final a<AppRepository> repositoryProvider;

  public WelcomeViewModel_AssistedFactory_Factory(a<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WelcomeViewModel_AssistedFactory get() {
    // Hands over the holder without calling it, so AppRepository is resolved only when a view
    // model is created.
    return newInstance(repositoryProvider);
  }

  public static WelcomeViewModel_AssistedFactory_Factory create(
      a<AppRepository> repositoryProvider) {
    return new WelcomeViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static WelcomeViewModel_AssistedFactory newInstance(
      a<AppRepository> repositoryProvider) {
    return new WelcomeViewModel_AssistedFactory(repositoryProvider);
  }
}
