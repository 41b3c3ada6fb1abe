/*
 * Carries record_list as one string, with no rename annotation.
 */
package com.jalmezo.sport.data.api.response

data class SportMonthResponse(
    val record_list: String
)
