package com.jalmezo.sport.data.api.request

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * type defaults to 3, so callers usually pass only mobiId.
 */
@Keep
data class SearchUserRequest(
    val type: Int = 3,
    @SerializedName("mobi_id")
    val mobiId: Int
)
