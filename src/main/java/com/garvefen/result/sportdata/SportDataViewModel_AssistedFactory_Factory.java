/*
 * Supplies SportDataViewModel_AssistedFactory objects. get() wraps the stored repository provider
 * in a new factory without resolving it, so no repository is built until that factory's create()
 * runs.
 */
package com.garvefen.result.sportdata;

import com.garvefen.result.repository.SportDataRepository;

import javax.inject.Provider;

public final class SportDataViewModel_AssistedFactory_Factory implements Provider {
  private final Provider<SportDataRepository> sportDataRepositoryProvider;

  public SportDataViewModel_AssistedFactory_Factory(
      Provider<SportDataRepository> sportDataRepositoryProvider) {
    this.sportDataRepositoryProvider = sportDataRepositoryProvider;
  }

  @Override
  public SportDataViewModel_AssistedFactory get() {
    return newInstance(sportDataRepositoryProvider);
  }

  public static SportDataViewModel_AssistedFactory_Factory create(
      Provider<SportDataRepository> sportDataRepositoryProvider) {
    return new SportDataViewModel_AssistedFactory_Factory(sportDataRepositoryProvider);
  }

  /**
   * Takes the Provider itself rather than a repository, so repository creation stays deferred to
   * each view model's construction.
   */
  public static SportDataViewModel_AssistedFactory newInstance(
      Provider<SportDataRepository> sportDataRepository) {
    return new SportDataViewModel_AssistedFactory(sportDataRepository);
  }
}
