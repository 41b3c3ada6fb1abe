/*
 * Provides SportDataService on demand. Each get() takes a Retrofit from the injected provider and
 * passes it to ApplicationModule.getSportDataService. A null result is rejected.
 */
package com.garvefen.result.di.module;

import com.garvefen.result.service.SportDataService;

import java.util.Objects;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ApplicationModule_GetSportDataServiceFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_GetSportDataServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SportDataService get() {
    // A Retrofit is requested on every call. Whether it is the same instance each time depends on
    // how that provider is scoped.
    return getSportDataService(module, retrofitProvider.get());
  }

  public static ApplicationModule_GetSportDataServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_GetSportDataServiceFactory(module, retrofitProvider);
  }

  public static SportDataService getSportDataService(ApplicationModule instance,
      Retrofit retrofit) {
    SportDataService sportDataService = instance.getSportDataService(retrofit);
    // Throws NullPointerException with this message if the module returns null, so get() never
    // hands out null.
    Objects.requireNonNull(sportDataService, "Cannot return null from a non-@Nullable @Provides method");
    return sportDataService;
  }
}
