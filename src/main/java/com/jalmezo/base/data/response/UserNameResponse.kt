/*
 * Holds a validity flag, read from the JSON key is_valid, together with details.
 */
package com.jalmezo.base.data.response

import com.google.gson.annotations.SerializedName

data class UserNameResponse constructor(
    @SerializedName("is_valid") val isValid:Boolean = false,
    val details:Details
)
