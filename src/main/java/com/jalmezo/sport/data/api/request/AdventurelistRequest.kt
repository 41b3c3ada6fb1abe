/*
 * Request body holding only chapter_now, which defaults to 9 when not passed.
 */
package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

data class AdventurelistRequest(
    val chapter_now: Int = 9,
) : Request()
