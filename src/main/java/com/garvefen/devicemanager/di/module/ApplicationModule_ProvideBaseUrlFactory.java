/*
 * Provider that asks ApplicationModule for the base URL on every get(), with no caching in
 * between.
 */
package com.garvefen.devicemanager.di.module;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBaseUrlFactory implements Provider<String> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideBaseUrlFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideBaseUrl(module);
    }

    public static ApplicationModule_ProvideBaseUrlFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideBaseUrlFactory(module);
    }

    public static String provideBaseUrl(ApplicationModule instance) {
      // If the module returns a null URL, this throws a NullPointerException with the given
      // message, so null is never injected.
      return Objects.requireNonNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
