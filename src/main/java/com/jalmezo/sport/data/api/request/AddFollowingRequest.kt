package com.jalmezo.sport.data.api.request

/**
 * Unlike its siblings, this does not extend Request; type defaults to 0.
 */
data class AddFollowingRequest(
    val type: Int = 0,
    val id: String
)
