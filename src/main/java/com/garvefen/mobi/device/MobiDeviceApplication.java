package com.garvefen.mobi.device;

import android.annotation.SuppressLint;
import android.app.Application;

import com.garvefen.base.util.ThreadPoolTool;

import com.blankj.utilcode.util.ProcessUtils;

import timber.log.Timber;

/**
 * 设备模块application
 */
public final class MobiDeviceApplication extends Application {

    @Override
    @SuppressLint("LogNotTimber")
    public void onCreate() {
        super.onCreate();
        String processName = ProcessUtils.getCurrentProcessName();
        // Initialization runs only when ProcessUtils.getCurrentProcessName() returns a non-null value equal to the package name;
        // otherwise the device module is not initialized here.
        if (null != processName && getPackageName().equals(processName)) {
            // Initialization is handed to ThreadPoolTool instead of running inline in onCreate.
            ThreadPoolTool.Companion.getInstance().submit((new Runnable() {
                @Override
                public final void run() {
                    String simpleName = MobiDeviceApplication.this.getClass().getSimpleName();
                    Object[] args = new Object[0];
                    Timber.e(simpleName, args);
                    MobiDeviceModule.INSTANCE.init();
                }
            }));
        }
    }
}
