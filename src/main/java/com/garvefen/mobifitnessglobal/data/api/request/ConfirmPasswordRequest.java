/*
 * Immutable request body holding a password and its comfirm_password value. Both are required to
 * be non-null when the object is built, and both are exposed only through getters.
 */
package com.garvefen.mobifitnessglobal.data.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPasswordRequest {
    private final String comfirm_password;
    private final String password;

    /**
     * A null for either argument throws before any field is assigned, so no half-built instance
     * can exist.
     */
    public ConfirmPasswordRequest(String comfirm_password, String password) {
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
