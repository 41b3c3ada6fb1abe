package com.jalmezo.base.data.response

/**
 * The tokens that /o/token/ hands out.
 */
data class TokenResponse(
    val access_token: String,
    val refresh_token: String,
    val token_type: String? = null,
    val expires_in: Long = 0
)
