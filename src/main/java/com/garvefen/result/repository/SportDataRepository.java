/*
 * Forwards the two sport-record requests unchanged to SportDataService, so callers depend on this
 * class rather than on the Retrofit interface. Both methods have Kotlin suspend signatures seen
 * from Java. The Continuation carries the caller's coroutine, and the returned Object is either
 * the BaseResult or the coroutine-suspended marker. Callers must not treat it as the result
 * directly.
 */
package com.garvefen.result.repository;

import com.garvefen.net.bean.BaseList;
import com.garvefen.result.data.request.SportRecordListRequest;
import com.garvefen.result.data.request.SportRecordRequest;
import com.garvefen.result.data.response.SportRecordListResponse;
import com.garvefen.result.data.response.SportRecordResponse;
import com.garvefen.result.service.SportDataService;
import com.jalmezo.base.data.response.BaseResult;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class SportDataRepository {

    private final SportDataService sportDataService;

    public SportDataRepository(SportDataService sportDataService) {
        this.sportDataService = sportDataService;
    }

    public final Object getSportRecord(SportRecordRequest sportRecordRequest, Continuation<? super BaseResult<SportRecordResponse>> continuation) {
        return sportDataService.getSportRecord(
                sportRecordRequest,
                continuation);
    }

    /**
     * Same flow as getSportRecord, but the BaseResult wraps a BaseList holding a List of
     * SportRecordListResponse.
     */
    public final Object getSportRecordList(SportRecordListRequest sportRecordListRequest, Continuation<? super BaseResult<BaseList<List<SportRecordListResponse>>>> continuation) {
        return sportDataService.getSportRecordList(
                sportRecordListRequest,
                continuation);
    }
}
