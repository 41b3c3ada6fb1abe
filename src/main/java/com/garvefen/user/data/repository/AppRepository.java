package com.garvefen.user.data.repository;

import com.garvefen.user.data.api.service.TokenService;
import com.jalmezo.base.data.api.request.RefreshTokenRequest;
import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.base.data.response.TokenResponse;

import y0.g.c;
import kotlin.jvm.internal.Intrinsics;

public final class AppRepository {
    private final TokenService apiService;

    public AppRepository(TokenService tokenService) {
        Intrinsics.checkNotNullParameter(tokenService, "apiService");
        this.apiService = tokenService;
    }

    public final Object refreshTokenSync(c<? super BaseResult<TokenResponse>> continuation) {
        // The four nulls come with mask 15 = 1+2+4+8, one bit per argument, so every request field
        // is left to its default and none is set here.
        return this.apiService.refreshTokenSync(new RefreshTokenRequest(null, null, null, null, 15, null), continuation);
    }
}
