/*
 * Retrofit endpoints for the login flow, written as suspend calls: each method takes a
 * Continuation as its last argument, returns Object, and wraps its payload in BaseBean. The
 * methods cover token exchange, user info, mobile login, sending a verification code and mobile
 * registration, all sent as POST requests.
 */
package com.garvefen.user.data.api.service;

import com.garvefen.net.bean.BaseBean;
import com.garvefen.user.data.api.request.GetTokenRequest;
import com.garvefen.user.data.api.request.NewLoginRequest;
import com.garvefen.user.data.api.request.NewRegisterRequest;
import com.garvefen.user.data.api.request.PhoneVerifyGetRequest;
import com.garvefen.user.data.api.response.NewLoginResponse;
import com.garvefen.user.data.api.response.NewUserInfoResponse;
import com.garvefen.user.data.api.response.PhoneCodeResponse;
import com.garvefen.user.data.api.response.registerRespone;
import com.jalmezo.base.data.response.TokenResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface LoginService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL,
     * dropping any path segment the base URL has; every path in these services begins this way.
     */
    @POST("/o/token/")
    Object getToken(@Body GetTokenRequest getTokenRequest, Continuation<? super BaseBean<TokenResponse>> continuation);

    @POST("/themis/user/info/")
    Object getUserInfo(Continuation<? super BaseBean<NewUserInfoResponse>> continuation);

    @POST("/themis/user/login_mobile/")
    Object login(@Body NewLoginRequest newLoginRequest, Continuation<? super BaseBean<NewLoginResponse>> continuation);

    @POST("/themis/common/send_verify_code/")
    Object phoneVerifyGet(@Body PhoneVerifyGetRequest phoneVerifyGetRequest, Continuation<? super BaseBean<PhoneCodeResponse>> continuation);

    @POST("/themis/user/register_mobile/")
    Object registerPhone(@Body NewRegisterRequest newRegisterRequest, Continuation<? super BaseBean<registerRespone>> continuation);
}
