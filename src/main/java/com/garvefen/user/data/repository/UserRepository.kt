/*
 * Wraps the account HTTP API in RxJava Singles for login, registration, verification codes, tokens
 * and profile updates, handing back only each response's data payload. One shared instance is
 * reached through the companion's get(), and every request goes through accountApis, which returns
 * one of three lazily built Retrofit UserService clients. Each request subscribes on the IO
 * scheduler and delivers on the Android main thread. getUserInfo and getUserInfoId also write
 * tokens, user id and staff flag into preferences. regist reads the email and password stored in
 * preferences, so those must be saved before it is called.
 */
package com.garvefen.user.data.repository

import com.garvefen.base.data.UserInfo
import com.garvefen.base.ext.getPreferences
import com.garvefen.net.NetManager
import com.garvefen.user.data.api.request.ConfirmPasswordRequest
import com.garvefen.user.data.api.request.GetTokenRequest
import com.garvefen.user.data.api.request.NewLoginRequest
import com.garvefen.user.data.api.request.PhoneVerifyGetRequest
import com.garvefen.user.data.api.request.ProfileRequest
import com.garvefen.user.data.api.request.RegisterRequest
import com.garvefen.user.data.api.request.SendCodeRequest
import com.garvefen.user.data.api.request.UserNameRequest
import com.garvefen.user.data.api.response.AvatarResponse
import com.garvefen.user.data.api.response.LoginResponseV32
import com.garvefen.user.data.api.response.PhoneVerifyResponse
import com.garvefen.user.data.api.response.SendCodeResponse
import com.garvefen.user.data.api.service.UserService
import com.blankj.utilcode.util.Utils
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.data.response.TokenResponse
import com.jalmezo.base.data.response.UserNameResponse
import com.jalmezo.base.ext.getPreference
import com.zenbetec.environmentswitcher.EnvironmentSwitcher
import app.network.ApiNetProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

class UserRepository {

    companion object {
        /**
         * The getter builds the repository on first read, so it never yields null; assigning null
         * only makes the next read construct a fresh instance.
         */
        private var instance: UserRepository? = null
            get() {
                if (field == null) {
                    field = UserRepository()
                }
                return field
            }
            set(value) {
                field = value
            }

        @Synchronized
        fun get(): UserRepository {
            // The !! cannot throw because the getter always fills the field, and @Synchronized
            // keeps two threads from each constructing an instance on first access.
            return instance!!
        }
    }

    /**
     * The three clients differ only in which EnvironmentSwitcher config they are built from; lazy
     * delays building Retrofit until the first read of each.
     */
    private val naAccountApis: UserService by lazy {
        NetManager.getRetrofit(
            EnvironmentSwitcher.getNetConfigEnvironment(Utils.getApp(), false),
            ApiNetProvider(Utils.getApp())
        ).create(UserService::class.java)
    }

    private val krAccountApis: UserService by lazy {
        NetManager.getRetrofit(
            EnvironmentSwitcher.getKoreNetConfigEnvironment(Utils.getApp(), false),
            ApiNetProvider(Utils.getApp())
        ).create(UserService::class.java)
    }

    private val powerAccountApis: UserService by lazy {
        NetManager.getRetrofit(
            EnvironmentSwitcher.getpowerNetConfigEnvironment(Utils.getApp(), false),
            ApiNetProvider(Utils.getApp())
        ).create(UserService::class.java)
    }

    /**
     * Every request method reads this getter, so changing its target redirects all calls at once,
     * and only the returned client is built by them.
     */
    private val accountApis: UserService
        get() = powerAccountApis

    /**
     * 检查用户名是否可用
     *
     * @param: [email]
     */
    fun checkUserName(email: String): Single<UserNameResponse> {
        // Unwraps the response envelope; in RxJava 2, a null data makes map signal
        // NullPointerException to onError instead of emitting null, and the same holds for every
        // method using this pattern.
        return accountApis.checkUserName(UserNameRequest(email))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    /**
     * 获取手机验证码
     *
     * @param: [request]
     */
    fun getPhoneCode(request: PhoneVerifyGetRequest): Single<PhoneVerifyResponse> {
        return accountApis.phoneVerifyGet(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    fun getToken(request: GetTokenRequest): Single<TokenResponse> {
        return accountApis.getToken(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }
    /**
     * 获取UserInfo
     *
     * @param: [request]
     */
    fun getUserInfo(request: LoginRequest): Single<UserInfo> {
        return accountApis.token(request).flatMap {
            // Both tokens are saved before the userInfo request is issued; if the token response
            // has no data, nothing is stored and userInfo is still requested.
            it.data?.let { token ->
                getPreference().setAccessToken(token.access_token)
                getPreference().setRefreshToken(token.refresh_token)
            }
            accountApis.userInfo()
        }.flatMap {
            // Single.just rejects null, so a missing user payload fails the chain here; the
            // trailing map is an identity step.
            Single.just(it.data)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
    }
    /**
     * 获取UserInfo  UserId
     */
    fun getUserInfoId(): Single<Any> {
        return accountApis.getUserId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Runs on the main thread because it follows observeOn; a null is_staff is stored
                // as false, and the emitted value is what setOfficial returns, not the id.
                getPreferences().setUserId(it.data?.id)
                getPreferences().setOfficial(it.data?.is_staff ?: false)
            }
    }
    /**
     * 登录
     *
     * @param: [request]
     */
    fun login(request: NewLoginRequest): Single<LoginResponseV32> {
        return accountApis.login(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }
    /**
     * 注册
     *
     * @param: [code]
     */
    fun regist(code: String): Single<UserInfo> {
        // Email and password come from stored preferences, not from arguments; null values become
        // empty strings, so the request is still sent.
        return accountApis.regist(
            RegisterRequest(
                getPreference().email ?: "",
                getPreference().password ?: "", code
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    /**
     * 发送验证码
     *
     * @param: [email]
     */
    fun sendCode(email: String): Single<SendCodeResponse> {
        // Only the username varies between calls, with a fixed type; password and phone_code are
        // sent as null.
        return accountApis.sendCode(
            SendCodeRequest(
                password = null,
                username = email,
                type = 1,
                phone_code = null
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    /**
     * The multipart part is passed to the service unchanged, so the caller chooses the form field
     * name and content type.
     */
    fun updateAvatar(part: MultipartBody.Part): Single<AvatarResponse> {
        return accountApis.updateAvatar(part)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    fun updatePassword(request: ConfirmPasswordRequest): Single<Any> {
        return accountApis.updatePassword(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    fun updateUserInfo(request: ProfileRequest): Single<Any> {
        return accountApis.updateUserInfo(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    private var openid: String? = null
    private var unionid: String? = null
    private var huaweitoken: String? = null

    private var weChatInfo: String? = null

}
