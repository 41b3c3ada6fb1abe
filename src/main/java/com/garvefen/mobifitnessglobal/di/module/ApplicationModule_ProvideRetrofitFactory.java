/*
 * Provider that produces a Retrofit on each get call by delegating to
 * ApplicationModule.provideRetrofit. It keeps no instance of its own, so every call runs
 * provideRetrofit again.
 */
package com.garvefen.mobifitnessglobal.di.module;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Provider {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRetrofitFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule applicationModule) {
        return new ApplicationModule_ProvideRetrofitFactory(applicationModule);
    }

    public static Retrofit provideRetrofit(ApplicationModule applicationModule) {
        Retrofit provideRetrofit = applicationModule.provideRetrofit();
        // A null Retrofit fails fast here with a NullPointerException and this message, before any
        // AppService can be built from it.
        Objects.requireNonNull(provideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return provideRetrofit;
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        return provideRetrofit(this.module);
    }
}
