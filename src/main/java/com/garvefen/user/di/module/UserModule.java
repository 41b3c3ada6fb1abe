/*
 * Turns a Retrofit instance into the login, token and user service interfaces; each method checks
 * its argument, asks Retrofit to create an implementation of the interface, checks that the result
 * is non-null and casts it.
 */
package com.garvefen.user.di.module;

import com.garvefen.user.data.api.service.LoginService;
import com.garvefen.user.data.api.service.TokenService;
import com.garvefen.user.data.api.service.UserService;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class UserModule {
    public final LoginService loginService(Retrofit retrofit) {
        // A null Retrofit passed in by a Java caller fails here with an exception before any work
        // is done; the other two methods check in the same way.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(LoginService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(\n       \u2026ice::class.java\n        )");
        // The cast holds because Retrofit.create is generic in the class passed to it.
        return (LoginService) create;
    }
    
    public final TokenService provideTokenService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(TokenService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(\n       \u2026ice::class.java\n        )");
        return (TokenService) create;
    }
    
    public final UserService provideUserService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(UserService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(\n       \u2026ice::class.java\n        )");
        return (UserService) create;
    }
}
