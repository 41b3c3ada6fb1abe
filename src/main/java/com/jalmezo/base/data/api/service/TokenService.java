/*
 * Declares a Retrofit endpoint that posts a refresh-token request body to /o/token/ and returns
 * the raw JSON reply.
 */
package com.jalmezo.base.data.api.service;

import com.jalmezo.base.data.api.request.RefreshTokenRequest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenService {

    @POST("/o/token/")
    Call<JsonObject> refreshTokenSync(@Body RefreshTokenRequest request);

}
