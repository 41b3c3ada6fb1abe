/*
 * Verification request body for a mobile number; type defaults to zero.
 */
package com.garvefen.user.data.api.request

data class PhoneVerifyGetRequest(
    val mobile: String,
    val area_code: Int,
    val type: Int = 0
)
