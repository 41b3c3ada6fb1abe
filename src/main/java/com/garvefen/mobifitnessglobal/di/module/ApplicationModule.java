/*
 * Builds the network objects handed out by dependency injection. provideRetrofit gets a Retrofit
 * from NetManager, using an environment read through EnvironmentSwitcher and an ApiNetProvider
 * bound to the running application. provideApiService then turns a Retrofit into an AppService
 * implementation, so a Retrofit must exist before any service can be made.
 */
package com.garvefen.mobifitnessglobal.di.module;

import android.app.Application;

import com.garvefen.mobifitnessglobal.service.AppService;
import com.garvefen.net.NetManager;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import app.network.ApiNetProvider;

import com.blankj.utilcode.util.Utils;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {
    public final AppService provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit generates the implementation from the annotations on the AppService interface.
        // The result arrives typed as Object, so it is cast below.
        Object create = retrofit.create(AppService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(\n       \u2026ice::class.java\n        )");
        return (AppService) create;
    }

    public final Retrofit provideRetrofit() {
        NetManager netManager = NetManager.INSTANCE;
        String powerNetConfigEnvironment = EnvironmentSwitcher.getpowerNetConfigEnvironment(Utils.getApp(), false);
        Intrinsics.checkNotNullExpressionValue(powerNetConfigEnvironment, "EnvironmentSwitcher.getp\u2026onfig.DEBUG\n            )");
        Application app = Utils.getApp();
        Intrinsics.checkNotNullExpressionValue(app, "Utils.getApp()");
        return netManager.getRetrofit(powerNetConfigEnvironment, new ApiNetProvider(app));
    }
}
