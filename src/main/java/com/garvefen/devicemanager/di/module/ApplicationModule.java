/*
 * Supplies the network pieces: the base URL read from the current environment setting, and a
 * DeviceNetService proxy created from the Retrofit passed in.
 */
package com.garvefen.devicemanager.di.module;

import com.garvefen.devicemanager.data.service.DeviceNetService;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import com.blankj.utilcode.util.Utils;

import retrofit2.Retrofit;

public final class ApplicationModule {

    /**
     * Retrofit.create builds a new interface proxy on each call.
     */
    public final DeviceNetService provideDeviceService(Retrofit retrofit) {
        DeviceNetService create = retrofit.create(DeviceNetService.class);
        return create;
    }

    public final String provideBaseUrl() {
        String powerNetConfigEnvironment = EnvironmentSwitcher.getpowerNetConfigEnvironment(Utils.getApp(), false);
        return powerNetConfigEnvironment;
    }
}
