/*
 * Holds one string key, ROOM_SYNC, in a class whose constructor is private.
 */
package com.garvefen.base.constants;

public final class BusParams {
    public static final BusParams INSTANCE = new BusParams();
    public static final String ROOM_SYNC = "room_sync";

    private BusParams() {}
}
