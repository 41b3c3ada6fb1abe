package com.garvefen.mobi.device.netService.service;

import com.garvefen.mobi.device.netService.request.BluetoothConnectInfoRequest;
import com.garvefen.net.bean.Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceService {
    /**
     * Path relative to the Retrofit base URL; req is sent as the POST body.
     */
    @POST("bluetooth_connect_info")
    Observable<Response<Object>> bluetoothConnectInfo(@Body BluetoothConnectInfoRequest req);
}
