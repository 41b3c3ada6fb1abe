/*
 * Request body with game_type and chapter_now, defaulting to 2 and 9.
 */
package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

data class AdventureTypeRequest(
    val game_type: Int = 2,
    val chapter_now: Int = 9,
) : Request()
