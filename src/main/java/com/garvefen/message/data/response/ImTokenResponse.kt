/*
 * IM login credentials; only easemob_key is mutable after parsing.
 */
package com.garvefen.message.data.response

data class ImTokenResponse(
    val success: Boolean,
    val username: String,
    val password: String,
    var easemob_key: String
)
