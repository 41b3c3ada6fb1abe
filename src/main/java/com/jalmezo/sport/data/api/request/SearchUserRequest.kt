package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep

/**
 * type defaults to 3, so callers usually pass only mobi_id.
 */
@Keep
data class SearchUserRequest(
    val type: Int = 3,
    val mobi_id: Int
)
