/*
 * Mutable holder of a single email string that can never be null: the constructors check it and so
 * does setEmail.
 */
package com.garvefen.mobifitnessglobal.data.api.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Email {
    private String email;

    /**
     * Passing mask 1 makes the default-argument constructor ignore the null argument. The email
     * therefore starts as an empty string, and the object is usable with no input.
     */
    public Email() {
        this(null, 1, null);
    }

    public Email(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public Email(String email, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : email);
    }
}
