package com.jalmezo.sport.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Only userId must be supplied; type falls back to 0 when omitted.
 */
data class UserProfileRequest(
    val type: Int = 0,
    @SerializedName("id")
    val userId: String
)
