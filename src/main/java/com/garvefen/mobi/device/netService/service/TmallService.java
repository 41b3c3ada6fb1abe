package com.garvefen.mobi.device.netService.service;

import com.garvefen.mobi.device.netService.request.TmallRequest;
import com.garvefen.mobi.device.netService.response.TmallResponse;
import com.garvefen.net.bean.BaseList;
import com.garvefen.net.bean.Response;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TmallService {
    /**
     * Path relative to the Retrofit base URL; the reply wraps a list of TmallResponse.
     */
    @POST("tian_mao")
    Observable<Response<BaseList<List<TmallResponse>>>> tmall(@Body TmallRequest tmallRequest);
}
