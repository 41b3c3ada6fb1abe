package com.garvefen.devicemanager.di.module;

import com.garvefen.devicemanager.data.service.DeviceNetService;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import q0.y.b;

import retrofit2.Retrofit;

public final class ApplicationModule {

    /**
     * Retrofit builds the implementation from the interface's annotations.
     */
    public final DeviceNetService provideDeviceService(Retrofit retrofit) {
        DeviceNetService create = retrofit.create(DeviceNetService.class);
        return create;
    }

    public final String provideBaseUrl() {
        // The base URL follows the environment currently chosen in EnvironmentSwitcher.
        String powerNetConfigEnvironment = EnvironmentSwitcher.getpowerNetConfigEnvironment(b.C(), false);
        return powerNetConfigEnvironment;
    }
}
