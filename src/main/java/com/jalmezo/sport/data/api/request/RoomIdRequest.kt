/*
 * Body holding a single group_id string for room calls.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep

@Keep
data class RoomIdRequest(
    val group_id: String = ""
)
