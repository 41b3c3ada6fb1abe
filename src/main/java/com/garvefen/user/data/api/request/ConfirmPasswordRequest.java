/*
 * Immutable request body holding a password and its confirmation, posted by
 * UserService.updatePassword; both values must be non-null when the object is built.
 */
package com.garvefen.user.data.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPasswordRequest {
    private final String comfirm_password;
    private final String password;

    public ConfirmPasswordRequest(String comfirm_password, String password) {
        // A null for either argument throws here, before any field is assigned, so a half-built
        // instance never exists.
        Intrinsics.checkNotNullParameter(comfirm_password, "comfirm_password");
        Intrinsics.checkNotNullParameter(password, "password");
        this.comfirm_password = comfirm_password;
        this.password = password;
    }

    public final String getComfirm_password() {
        return this.comfirm_password;
    }

    public final String getPassword() {
        return this.password;
    }
}
