/*
 * Body where only num and user_id are required; device_type falls back to 1.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep

@Keep
data class SportCalorieRequest(val device_type: Int = 1, val num: Int, val user_id: String)
