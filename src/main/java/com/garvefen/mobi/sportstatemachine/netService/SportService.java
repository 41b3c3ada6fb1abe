/*
 * Retrofit service contract: each method POSTs a serialized body to a path relative to the
 * configured base URL and returns an RxJava stream of the decoded reply.
 */
package com.garvefen.mobi.sportstatemachine.netService;

import com.garvefen.mobi.sportstatemachine.data.ChartInfoBean;
import com.garvefen.mobi.sportstatemachine.data.Upload;
import com.garvefen.mobi.sportstatemachine.netService.request.PreferenceRequest;
import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean;
import com.garvefen.mobi.sportstatemachine.netService.response.IntegalRecordItemBean;
import com.garvefen.net.bean.BaseBean;
import com.garvefen.net.bean.Request;
import com.garvefen.net.bean.Response;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SportService {
    @POST("radar_chart_info/")
    Observable<BaseBean<ChartInfoBean>> chartInfo(@Body Request request);

    /**
     * This call uses Single, so it emits exactly one reply or one error, unlike the
     * Observable-based calls.
     */
    @POST("upload/")
    Single<Response<IntegalRecordItemBean>> upload(@Body Upload request);


    @POST("set_pref")
    Observable<Response<BooleanBean>> setPreference(@Body PreferenceRequest request);
}
