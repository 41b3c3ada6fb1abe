/*
 * Mutable response from LoginService.registerPhone, holding an SMS code string, a registered flag,
 * an id string and a success flag. Both strings stay non-null because the constructor and the
 * setters check them. The two flags are primitives and cannot be null.
 */
package com.garvefen.user.data.api.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class registerRespone {
    private String default_sms_code;
    private boolean is_register;
    private String mobi_id;
    private boolean success;

    public registerRespone(String default_sms_code, boolean is_register, String mobi_id, boolean success) {
        Intrinsics.checkNotNullParameter(default_sms_code, "default_sms_code");
        Intrinsics.checkNotNullParameter(mobi_id, "mobi_id");
        this.default_sms_code = default_sms_code;
        this.is_register = is_register;
        this.mobi_id = mobi_id;
        this.success = success;
    }

    public final String getDefault_sms_code() {
        return this.default_sms_code;
    }

    public final String getMobi_id() {
        return this.mobi_id;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final boolean is_register() {
        return this.is_register;
    }

    public final void setDefault_sms_code(String default_sms_code) {
        Intrinsics.checkNotNullParameter(default_sms_code, "<set-?>");
        this.default_sms_code = default_sms_code;
    }

    public final void setMobi_id(String mobi_id) {
        Intrinsics.checkNotNullParameter(mobi_id, "<set-?>");
        this.mobi_id = mobi_id;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void set_register(boolean is_register) {
        this.is_register = is_register;
    }

    // Default-arguments constructor: each set bit in mask selects the default value.
    public registerRespone(String default_sms_code, boolean is_register, String mobi_id, boolean success, int mask, DefaultConstructorMarker marker) {
        // Only mask bits 2 and 4 are applied: bit 2 sets is_register to false and bit 4 sets
        // mobi_id to "". default_sms_code and success always pass through unchanged, so a null
        // default_sms_code still fails the check in the main constructor.
        this(default_sms_code, (mask & 2) != 0 ? false : is_register, (mask & 4) != 0 ? "" : mobi_id, success);
    }
}
