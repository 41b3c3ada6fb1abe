/*
 * Mutable one-field body holding an email address; the constructor and the setter both reject
 * null, so the field is never null.
 */
package com.garvefen.user.data.api.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Email {
    private String email;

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

    // Default-arguments constructor: each set bit in mask selects the default value.
    public Email(String email, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces the argument with an empty string, so the no-argument
        // constructor, which passes mask 1, yields an email of "".
        this((mask & 1) != 0 ? "" : email);
    }

    public Email() {
        this(null, 1, null);
    }
}
