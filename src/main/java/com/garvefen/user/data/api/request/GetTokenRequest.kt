/*
 * Token request body; grant type defaults to mobi_id, mobi_id to empty.
 */
package com.garvefen.user.data.api.request

data class GetTokenRequest(
    val grant_type: String = "mobi_id",
    val mobi_id: String = "",
    val client_id: String,
    val client_secret: String
)
