/*
 * Retrofit interface for two POST endpoints, written as Kotlin suspend functions. Each takes a
 * request body and a Continuation that receives the BaseResult when the call finishes; the Object
 * return type is how a suspend function looks from Java.
 */
package com.garvefen.mobifitnessglobal.service;

import com.garvefen.mobi.sportstatemachine.data.SportUpload;
import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean;
import com.garvefen.net.bean.BaseBoolean;
import com.jalmezo.base.data.request.SettingRequest;
import com.jalmezo.base.data.response.BaseResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface AppService {
    @POST("/ares/upload/")
    Object upCheckoutData(@Body SportUpload sportUpload, Continuation<? super BaseResult<BooleanBean>> continuation);

    @POST("/nyx/user/set_setting/")
    Object setSetting(@Body SettingRequest settingRequest, Continuation<? super BaseResult<BaseBoolean>> continuation);
}
