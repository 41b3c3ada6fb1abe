/*
 * Paged room-list body; only competition_type is required, and every other field has a default.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep
import com.jalmezo.base.ext.getPreference

@Keep
data class RoomListRequest(
    val competition_type: Int,
    val device_type: Int = getPreference().deviceType,
    val num: Int = 20,
    val page: Int = 0
)
