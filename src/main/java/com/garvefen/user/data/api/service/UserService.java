/*
 * Retrofit endpoints for account operations; each returns an RxJava Single that emits a
 * BaseResult-wrapped body. The request starts only when the Single is subscribed. Several paths
 * are shared: the token path serves getToken and token with different request types, the info path
 * serves getUserId and userInfo with different response types, and send_verify_code serves both
 * phoneVerifyGet and sendCode.
 */
package com.garvefen.user.data.api.service;

import com.garvefen.base.data.UserInfo;
import com.garvefen.user.data.api.request.ConfirmPasswordRequest;
import com.garvefen.user.data.api.request.GetTokenRequest;
import com.garvefen.user.data.api.request.NewLoginRequest;
import com.garvefen.user.data.api.request.PhoneVerifyGetRequest;
import com.garvefen.user.data.api.request.ProfileRequest;
import com.garvefen.user.data.api.request.RegisterRequest;
import com.garvefen.user.data.api.request.SendCodeRequest;
import com.garvefen.user.data.api.request.UserNameRequest;
import com.garvefen.user.data.api.response.AvatarResponse;
import com.garvefen.user.data.api.response.LoginResponseV32;
import com.garvefen.user.data.api.response.PhoneVerifyResponse;
import com.garvefen.user.data.api.response.SendCodeResponse;
import com.garvefen.user.data.api.response.UserInfoResponse;
import com.jalmezo.base.data.request.LoginRequest;
import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.base.data.response.TokenResponse;
import com.jalmezo.base.data.response.UserNameResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserService {
    @POST("/themis/common/check_user_name/")
    Single<BaseResult<UserNameResponse>> checkUserName(@Body UserNameRequest userNameRequest);

    @POST("/o/token/")
    Single<BaseResult<TokenResponse>> getToken(@Body GetTokenRequest getTokenRequest);

    /**
     * Takes no argument, so the POST has no payload; userInfo below calls the same path but reads
     * the reply as UserInfo.
     */
    @POST("/themis/user/info/")
    Single<BaseResult<UserInfoResponse>> getUserId();

    @POST("/themis/user/login_mobile/")
    Single<BaseResult<LoginResponseV32>> login(@Body NewLoginRequest newLoginRequest);

    @POST("/themis/common/send_verify_code/")
    Single<BaseResult<PhoneVerifyResponse>> phoneVerifyGet(@Body PhoneVerifyGetRequest phoneVerifyGetRequest);

    @POST("/themis/user/register_email/")
    Single<BaseResult<UserInfo>> regist(@Body RegisterRequest registerRequest);

    @POST("/themis/common/send_verify_code/")
    Single<BaseResult<SendCodeResponse>> sendCode(@Body SendCodeRequest sendCodeRequest);

    @POST("/o/token/")
    Single<BaseResult<TokenResponse>> token(@Body LoginRequest loginRequest);

    @Multipart
    @POST("/themis/user/update_avatar/")
    Single<BaseResult<AvatarResponse>> updateAvatar(@Part MultipartBody.Part part);

    /**
     * The payload type is Object, so the server's data comes back without a fixed shape, and only
     * the BaseResult wrapper is typed.
     */
    @POST("/themis/user/update_password/")
    Single<BaseResult<Object>> updatePassword(@Body ConfirmPasswordRequest confirmPasswordRequest);

    @POST("/themis/user/update_user_info/")
    Single<BaseResult<Object>> updateUserInfo(@Body ProfileRequest profileRequest);

    @POST("/themis/user/info/")
    Single<BaseResult<UserInfo>> userInfo();

    /**
     * Reuses SendCodeRequest, the same body type sendCode posts, but calls verify_code and reads
     * the reply as UserInfo.
     */
    @POST("/themis/common/verify_code/")
    Single<BaseResult<UserInfo>> verifyCode(@Body SendCodeRequest sendCodeRequest);
}
