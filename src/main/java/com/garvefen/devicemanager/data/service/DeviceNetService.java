/*
 * Retrofit declaration of the device endpoints; each method is a suspend-style call that POSTs to
 * its path and resumes the continuation with a BaseResult wrapper.
 */
package com.garvefen.devicemanager.data.service;

import com.garvefen.devicemanager.data.request.DeleteDeviceRequest;
import com.garvefen.devicemanager.data.request.DeviceSerialRequest;
import com.garvefen.devicemanager.data.response.DeviceModel;
import com.garvefen.devicemanager.data.response.DeviceSerialResponse;
import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean;
import com.garvefen.net.bean.BaseList;
import com.jalmezo.base.data.response.BaseResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceNetService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, which replaces any
     * path already in the base URL.
     */
    @POST("/eros/device/list/")
    public Object deviceList(Continuation<? super BaseResult<BaseList<List<DeviceModel>>>> continuation);

    @POST("/eros/device/delete/")
    public Object deleteDevice(@Body DeleteDeviceRequest request, Continuation<? super BaseResult<BooleanBean>> continuation);

    @POST("/eros/serial_number_check/")
    public Object getSerialNumber(@Body DeviceSerialRequest request, Continuation<? super BaseResult<DeviceSerialResponse>> continuation);
}
