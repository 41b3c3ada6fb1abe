/*
 * Month query body with defaults of page 0 and num 35; only userId is renamed, to user_id.
 */
package com.jalmezo.sport.data.api.request

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SportMonthRequest(
    val page: Int = 0,
    val num: Int = 35,
    val year: String,
    val month: String,
    @SerializedName("user_id")
    val userId: String
)
