package com.garvefen.user.data.repository;

import com.garvefen.user.data.api.service.TokenService;

import w0.a.a;

public final class AppRepository_Factory implements a {
    private final a<TokenService> apiServiceProvider;

    public AppRepository_Factory(a<TokenService> provider) {
        this.apiServiceProvider = provider;
    }

    public static AppRepository_Factory create(a<TokenService> provider) {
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
