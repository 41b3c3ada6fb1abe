/*
 * Provider that makes an AppService on each get call. It pulls a Retrofit from the injected
 * Retrofit provider and passes it to ApplicationModule.provideApiService. The static
 * provideApiService wraps that module method with a null check, so a provider method declared
 * non-nullable can never hand out null.
 */
package com.garvefen.mobifitnessglobal.di.module;

import com.garvefen.mobifitnessglobal.service.AppService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideApiServiceFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApplicationModule_ProvideApiServiceFactory(ApplicationModule applicationModule, Provider<Retrofit> provider) {
        this.module = applicationModule;
        this.retrofitProvider = provider;
    }

    public static ApplicationModule_ProvideApiServiceFactory create(ApplicationModule applicationModule, Provider<Retrofit> provider) {
        return new ApplicationModule_ProvideApiServiceFactory(applicationModule, provider);
    }

    public static AppService provideApiService(ApplicationModule applicationModule, Retrofit retrofit) {
        AppService provideApiService = applicationModule.provideApiService(retrofit);
        // A null result stops here with a NullPointerException carrying this message, instead of
        // reaching a class that injected AppService. Objects.requireNonNull returns nothing, so
        // the already-checked value is returned on the next line.
        Objects.requireNonNull(provideApiService, "Cannot return null from a non-@Nullable @Provides method");
        return provideApiService;
    }

    @Override // javax.inject.Provider
    public AppService get() {
        return provideApiService(this.module, this.retrofitProvider.get());
    }
}
