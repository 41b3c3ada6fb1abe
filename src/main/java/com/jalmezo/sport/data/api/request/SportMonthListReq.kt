/*
 * Gson body for a time range that maps the properties to the start_time and end_time keys.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SportMonthListReq(
    @SerializedName("start_time")
    var startTime: String,
    @SerializedName("end_time")
    var endTime: String
)
