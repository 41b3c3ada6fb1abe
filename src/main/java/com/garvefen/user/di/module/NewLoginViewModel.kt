/*
 * Holds the login screen's network results as LiveData. Each method starts a coroutine through
 * launch, calls one LoginService endpoint and posts the response's data to a MutableLiveData that
 * the UI reads through a read-only getter. The calls need no fixed order, but login and register
 * both feed loginData, so its observer sees whichever result was posted last.
 */
package com.garvefen.user.di.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvefen.base.ext.launch
import com.garvefen.user.data.api.request.GetTokenRequest
import com.garvefen.user.data.api.request.NewLoginRequest
import com.garvefen.user.data.api.request.NewRegisterRequest
import com.garvefen.user.data.api.request.PhoneVerifyGetRequest
import com.garvefen.user.data.api.response.NewLoginResponse
import com.garvefen.user.data.api.response.NewUserInfoResponse
import com.garvefen.user.data.api.response.PhoneCodeResponse
import com.garvefen.user.data.api.service.LoginService
import com.jalmezo.base.data.response.TokenResponse

class NewLoginViewModel(private val loginService: LoginService) : ViewModel(){

       private val _phoneVerifyGet = MutableLiveData<PhoneCodeResponse>()
       val _token = MutableLiveData<TokenResponse>()
       val _useInfo = MutableLiveData<NewUserInfoResponse>()
       private val _loginData = MutableLiveData<NewLoginResponse>()

       val loginData : LiveData<NewLoginResponse> get() = _loginData

       fun getPhoneCode(request: PhoneVerifyGetRequest){
              launch {
                     // postValue hands the value to the main thread, so it can be called from the
                     // coroutine's thread. If two values are posted before dispatch, only the
                     // later one reaches observers.
                     _phoneVerifyGet.postValue(loginService.phoneVerifyGet(request).data)
              }
       }

       val phoneVerifyGet: LiveData<PhoneCodeResponse>
              get() = _phoneVerifyGet

       val token: LiveData<TokenResponse>
              get() = _token

       val useInfo: LiveData<NewUserInfoResponse>
              get() = _useInfo

       fun getUserId() {
              launch {
                     // Fetches the current user's full info, not just an id, and publishes it on
                     // useInfo.
                     _useInfo.postValue(loginService.getUserInfo().data)
              }
       }


       fun login(request: NewLoginRequest){
              launch {
                     _loginData.postValue(loginService.login(request).data)
              }
       }

       fun register(request: NewRegisterRequest){
              launch {
                     // The register response is copied field by field into a NewLoginResponse, so
                     // registration and login share the loginData stream and one observer handles
                     // both.
                     loginService.registerPhone(request).data.apply {
                            _loginData.postValue(
                                   NewLoginResponse(
                                          default_sms_code = default_sms_code,
                                          is_register = is_register,
                                          mobi_id = mobi_id,
                                          success = success
                                   )
                            )
                     }
              }
       }

       fun getToken(request: GetTokenRequest){
              launch {
                     // Publishes the fetched token on token; nothing here writes it to
                     // preferences.
                     _token.postValue(loginService.getToken(request).data)
              }
       }
}
