/*
 * Immutable user-info response with a required id and an optional staff flag; the flag stays null
 * when the two-argument constructor receives null.
 */
package com.garvefen.user.data.api.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoResponse {
    private final String id;
    private final Boolean is_staff;

    public UserInfoResponse(String id, Boolean is_staff) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.is_staff = is_staff;
    }

    public final String getId() {
        return this.id;
    }

    public final Boolean is_staff() {
        return this.is_staff;
    }

    // Default-arguments constructor: each set bit in mask selects the default value.
    public UserInfoResponse(String id, Boolean is_staff, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults id to "" and bit 2 defaults is_staff to FALSE, so the no-argument
        // constructor, which passes mask 3, gives "" and FALSE.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? Boolean.FALSE : is_staff);
    }

    public UserInfoResponse() {
        this(null, null, 3, null);
    }
}
