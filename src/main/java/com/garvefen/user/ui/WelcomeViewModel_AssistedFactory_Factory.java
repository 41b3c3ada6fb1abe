/*
 * Each get builds a fresh WelcomeViewModel_AssistedFactory through newInstance, passing the
 * AppRepository provider on without calling it, so no repository is fetched until a view model is
 * created; the static create method builds this provider itself.
 */
package com.garvefen.user.ui;

import com.garvefen.user.data.repository.AppRepository;

import javax.inject.Provider;

public final class WelcomeViewModel_AssistedFactory_Factory implements Provider<WelcomeViewModel_AssistedFactory> {
  private final Provider<AppRepository> repositoryProvider;

  public WelcomeViewModel_AssistedFactory_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WelcomeViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static WelcomeViewModel_AssistedFactory_Factory create(
      Provider<AppRepository> repositoryProvider) {
    return new WelcomeViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static WelcomeViewModel_AssistedFactory newInstance(
      Provider<AppRepository> repositoryProvider) {
    return new WelcomeViewModel_AssistedFactory(repositoryProvider);
  }
}
