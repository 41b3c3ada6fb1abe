/*
 * One entry in a game catalogue: title, icon, device type and numeric game id, all fixed at
 * construction and required to be non-null.
 */
package com.jalmezo.sport.data.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class GameListResponse {
    /**
     * Held as a String here, whereas the other response classes use an int for device_type.
     */
    private final String device_type;
    private final int game_id;
    private final String icon;
    private final String title;

    /**
     * Throws if title, icon or device_type is null.
     */
    public GameListResponse(String title, String icon, String device_type, int game_id) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(device_type, "device_type");
        this.title = title;
        this.icon = icon;
        this.device_type = device_type;
        this.game_id = game_id;
    }

    public final String getDevice_type() {
        return this.device_type;
    }

    public final int getGame_id() {
        return this.game_id;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }
}
