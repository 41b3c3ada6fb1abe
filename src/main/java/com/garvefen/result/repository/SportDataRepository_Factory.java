/*
 * Builds SportDataRepository instances for injection. get() resolves a SportDataService from its
 * provider and hands it to newInstance, so each get() constructs a new repository.
 */
package com.garvefen.result.repository;

import com.garvefen.result.service.SportDataService;

import javax.inject.Provider;

public final class SportDataRepository_Factory implements Provider {
  private final Provider<SportDataService> sportDataServiceProvider;

  public SportDataRepository_Factory(Provider<SportDataService> sportDataServiceProvider) {
    this.sportDataServiceProvider = sportDataServiceProvider;
  }

  @Override
  public SportDataRepository get() {
    return newInstance(sportDataServiceProvider.get());
  }

  public static SportDataRepository_Factory create(
      Provider<SportDataService> sportDataServiceProvider) {
    return new SportDataRepository_Factory(sportDataServiceProvider);
  }

  /**
   * Static path for callers that already hold a service and need no provider.
   */
  public static SportDataRepository newInstance(SportDataService sportDataService) {
    return new SportDataRepository(sportDataService);
  }
}
