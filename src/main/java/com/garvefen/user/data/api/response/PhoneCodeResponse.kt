/*
 * Pairs a success flag with an is_register flag from the server.
 */
package com.garvefen.user.data.api.response

data class PhoneCodeResponse(
    val is_register: Boolean,
    val success: Boolean
)
