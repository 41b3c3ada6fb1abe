/*
 * Follow request body; Gson serializes targetUserId under the JSON key "id".
 */
package com.jalmezo.sport.data.api.request

import com.google.gson.annotations.SerializedName

data class AddFollowingRequest(
    val type: Int = 0,
    @SerializedName("id")
    val targetUserId: String
)
