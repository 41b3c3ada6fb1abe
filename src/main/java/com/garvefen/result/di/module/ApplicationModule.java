/*
 * Supplies SportDataService by having the given Retrofit build an implementation of that
 * interface. Kotlin null checks fail fast if retrofit or the created object is null.
 */
package com.garvefen.result.di.module;

import com.garvefen.result.service.SportDataService;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {

    public final SportDataService getSportDataService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(SportDataService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(\n       \u2026ice::class.java\n        )");
        return (SportDataService) create;
    }
}
