/*
 * Declares four Retrofit POST endpoints, each finished through a Kotlin coroutine Continuation:
 * followUser and unFollowUser reply with a BooleanBean, getPersonCenterData with a PersonalBean,
 * and unregister with an untyped payload.
 */
package com.garvefen.sport.ui.main.competition.service;

import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean;
import com.garvefen.net.bean.Response;
import com.jalmezo.sport.data.api.request.FollowRequest;
import com.jalmezo.sport.data.api.request.PersonCenterRequest;
import com.jalmezo.sport.data.api.request.UnFollowRequest;
import com.jalmezo.sport.data.api.response.PersonalBean;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalService {
    @POST("concern/")
    Object followUser(
            @Body FollowRequest body,
            Continuation<? super Response<BooleanBean>> continuation
    );

    @POST("unconcern/")
    Object unFollowUser(
            @Body UnFollowRequest body,
            Continuation<? super Response<BooleanBean>> continuation
    );

    @POST("recent_profile/")
    Object getPersonCenterData(
            @Body PersonCenterRequest body,
            Continuation<? super Response<PersonalBean>> continuation
    );

    @POST("themis/user/delete/")
    Object unregister(
            Continuation<? super Response<Object>> continuation
    );
}
