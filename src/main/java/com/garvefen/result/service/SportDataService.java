/*
 * Retrofit interface for two sport-record endpoints. Each POSTs its request object as the body
 * through the converter Retrofit is configured with. Each returns a BaseResult through a Kotlin
 * suspend signature.
 */
package com.garvefen.result.service;

import com.garvefen.net.bean.BaseList;
import com.garvefen.result.data.request.SportRecordListRequest;
import com.garvefen.result.data.request.SportRecordRequest;
import com.garvefen.result.data.response.SportRecordListResponse;
import com.garvefen.result.data.response.SportRecordResponse;
import com.jalmezo.base.data.response.BaseResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface SportDataService {

    @POST("/ares/sport_record/")
    Object getSportRecord(@Body SportRecordRequest sportRecordRequest, Continuation<? super BaseResult<SportRecordResponse>> continuation);

    /**
     * In Retrofit, a path beginning with a slash resolves from the host root of the base URL,
     * while one without resolves relative to the base URL's path.
     */
    @POST("ares/sport_record_list/")
    Object getSportRecordList(@Body SportRecordListRequest sportRecordListRequest, Continuation<? super BaseResult<BaseList<List<SportRecordListResponse>>>> continuation);

}
