/*
 * Request body listing game ids, with game_type defaulting to 2 when omitted.
 */
package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

data class AdventureMapRequest(
    val game_type: Int = 2,
    val game_id_list: List<Int>,
) : Request()
