/*
 * Request body with a group id and an ext string, both defaulting to empty.
 */
package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

data class UpdateRoomRequest(
    val group_id: String = "",
    val ext: String = ""
) : Request()
