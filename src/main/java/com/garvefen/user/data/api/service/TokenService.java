/*
 * Retrofit suspend call that posts a RefreshTokenRequest to the same token path
 * LoginService.getToken uses, and delivers a BaseResult-wrapped TokenResponse through the
 * Continuation.
 */
package com.garvefen.user.data.api.service;

import com.jalmezo.base.data.api.request.RefreshTokenRequest;
import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.base.data.response.TokenResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface TokenService {
    @POST("/o/token/")
    Object refreshTokenSync(@Body RefreshTokenRequest refreshTokenRequest, Continuation<? super BaseResult<TokenResponse>> continuation);
}
