/*
 * Body pairing a device type with a user id, both required.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep

@Keep
data class TotalMileageRequest(
    val device_type: Int,
    val user_id: String
)
