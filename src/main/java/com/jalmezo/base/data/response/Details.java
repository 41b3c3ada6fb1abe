/*
 * Exposes a list of username strings, with no setter.
 */
package com.jalmezo.base.data.response;

import java.util.List;

public final class Details {
    private List< String > username;

    public final List < String > getUsername() {
        return this.username;
    }
}
