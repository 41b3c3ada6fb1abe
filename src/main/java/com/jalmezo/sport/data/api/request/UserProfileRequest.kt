package com.jalmezo.sport.data.api.request

/**
 * Only id must be supplied; type falls back to 0 when omitted.
 */
data class UserProfileRequest(
    val type: Int = 0,
    val id: String
)
