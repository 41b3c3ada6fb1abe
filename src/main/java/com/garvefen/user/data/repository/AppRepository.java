/*
 * Thin repository over TokenService: it forwards a suspend token refresh and returns the service's
 * result unchanged through the caller's Continuation.
 */
package com.garvefen.user.data.repository;

import com.garvefen.user.data.api.service.TokenService;
import com.jalmezo.base.data.api.request.RefreshTokenRequest;
import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.base.data.response.TokenResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AppRepository {
    /**
     * Set once in the constructor; the null check there throws, reporting the name apiService.
     */
    private final TokenService apiService;

    public AppRepository(TokenService tokenService) {
        Intrinsics.checkNotNullParameter(tokenService, "apiService");
        this.apiService = tokenService;
    }

    public final Object refreshTokenSync(Continuation<? super BaseResult<TokenResponse>> continuation) {
        // Every request field is left to its default and none is set here.
        return this.apiService.refreshTokenSync(new RefreshTokenRequest(), continuation);
    }
}
