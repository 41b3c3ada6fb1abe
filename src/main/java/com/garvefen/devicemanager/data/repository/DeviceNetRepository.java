/*
 * Thin repository that passes each device request unchanged to the injected DeviceNetService, with
 * no caching, mapping or error handling added.
 */
package com.garvefen.devicemanager.data.repository;

import com.garvefen.devicemanager.data.request.DeleteDeviceRequest;
import com.garvefen.devicemanager.data.request.DeviceSerialRequest;
import com.garvefen.devicemanager.data.response.DeviceModel;
import com.garvefen.devicemanager.data.response.DeviceSerialResponse;
import com.garvefen.devicemanager.data.service.DeviceNetService;
import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean;
import com.garvefen.net.bean.BaseList;
import com.jalmezo.base.data.response.BaseResult;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DeviceNetRepository {

    /**
     * Set once by the constructor; every method delegates to it.
     */
    private final DeviceNetService apiService;

    public DeviceNetRepository(DeviceNetService apiService) {
        this.apiService = apiService;
    }


    /**
     * Follows Kotlin's suspend calling convention: the returned Object is either the result or the
     * coroutine suspension marker, and the continuation is later resumed with the BaseResult. The
     * two methods below work the same way.
     */
    public final Object deviceList(Continuation<? super BaseResult<BaseList<List<DeviceModel>>>> continuation) {
        return apiService.deviceList(continuation);
    }

    public final Object deleteDevice(DeleteDeviceRequest request, Continuation<? super BaseResult<BooleanBean>> continuation) {
        return apiService.deleteDevice(request, continuation);
    }

    public final Object getSerialNumber(DeviceSerialRequest request, Continuation<? super BaseResult<DeviceSerialResponse>> continuation) {
        return apiService.getSerialNumber(request, continuation);
    }

}
