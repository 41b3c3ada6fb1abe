package com.jalmezo.base.data.api.request

import com.jalmezo.base.ext.getPreference

/**
 * OAuth2 refresh of the access token with the stored refresh token.
 */
data class RefreshTokenRequest(
    val grant_type: String = "refresh_token",
    val refresh_token: String = getPreference().refreshToken ?: "",
    val client_id: String = "YOUR_CLIENT_ID",
    val client_secret: String = "YOUR_CLIENT_SECRET"
)
