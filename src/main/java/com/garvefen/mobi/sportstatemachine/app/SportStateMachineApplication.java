/*
 * On app start, in the main process only, logs the class name and hands the shared InitTask to
 * ThreadPoolTool, which runs MotionData initialisation.
 */
package com.garvefen.mobi.sportstatemachine.app;

import android.app.Application;

import com.garvefen.base.util.ThreadPoolTool;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.blankj.utilcode.util.ProcessUtils;

public final class SportStateMachineApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        String processAppName = ProcessUtils.getCurrentProcessName();
        // Only initialise in the main application process
        if (processAppName == null || !Intrinsics.areEqual(getPackageName(), processAppName)) {
            return;
        }
        // Logs the bare class name at error level with no format arguments, marking that the
        // main-process start-up path was reached.
        Timber.e(Reflection.getOrCreateKotlinClass(SportStateMachineApplication.class).getSimpleName(), new Object[0]);
        ThreadPoolTool.Companion.getInstance().submit(InitTask.instance);
    }
}
