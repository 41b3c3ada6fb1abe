/*
 * Dependency-injection factory that builds a new AppRepository on each get call, taking the
 * TokenService from the supplied Provider at that moment rather than when the factory is created.
 */
package com.garvefen.user.data.repository;

import com.garvefen.user.data.api.service.TokenService;

import javax.inject.Provider;

public final class AppRepository_Factory implements Provider {
    private final Provider<TokenService> apiServiceProvider;

    public AppRepository_Factory(Provider<TokenService> provider) {
        this.apiServiceProvider = provider;
    }

    public static AppRepository_Factory create(Provider<TokenService> provider) {
        return new AppRepository_Factory(provider);
    }

    public static AppRepository newInstance(TokenService tokenService) {
        return new AppRepository(tokenService);
    }

    @Override
    public AppRepository get() {
        return newInstance(this.apiServiceProvider.get());
    }
}
