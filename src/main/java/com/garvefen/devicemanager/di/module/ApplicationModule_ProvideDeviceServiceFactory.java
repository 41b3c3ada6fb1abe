/*
 * Provider that builds a DeviceNetService: each get() fetches a Retrofit from its provider and
 * passes it to ApplicationModule.provideDeviceService, so the service is built from whatever
 * Retrofit that provider returns at that moment.
 */
package com.garvefen.devicemanager.di.module;

import com.garvefen.devicemanager.data.service.DeviceNetService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideDeviceServiceFactory implements Provider<DeviceNetService> {
    private final ApplicationModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApplicationModule_ProvideDeviceServiceFactory(ApplicationModule module,
            Provider<Retrofit> retrofitProvider) {this.module = module;this.retrofitProvider = retrofitProvider;}

    @Override
    public DeviceNetService get() {
        // Retrofit is requested only here, at get() time, and not when the factory is constructed.
        return provideDeviceService(module, retrofitProvider.get());
      }

      public static ApplicationModule_ProvideDeviceServiceFactory create(ApplicationModule module,
          Provider<Retrofit> retrofitProvider) {
        return new ApplicationModule_ProvideDeviceServiceFactory(module, retrofitProvider);
      }

      public static DeviceNetService provideDeviceService(ApplicationModule instance,
          Retrofit retrofit) {
        // Guards the module's result; a null service throws a NullPointerException instead of
        // reaching callers.
        return Objects.requireNonNull(instance.provideDeviceService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
      }
}
