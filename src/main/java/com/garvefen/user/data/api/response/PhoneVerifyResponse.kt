/*
 * Gson maps the JSON key is_registed onto isRegistered, next to a success flag.
 */
package com.garvefen.user.data.api.response

import com.google.gson.annotations.SerializedName

data class PhoneVerifyResponse(
    @SerializedName("is_registed")
    val isRegistered: Boolean,
    @SerializedName("success")
    val success: Boolean,
)
