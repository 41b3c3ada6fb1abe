package com.jalmezo.sport.data.api.request

/**
 * The games of the current device, or one game's chapters when game_id is set.
 */
data class GameListRequest(
    var game_id: Int? = null,
) : DeviceTypeRequest()
