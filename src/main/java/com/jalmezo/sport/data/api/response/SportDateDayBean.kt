/*
 * Pairs a day number, defaulting to -1, with a mutable flag marking whether exercise occurred.
 */
package com.jalmezo.sport.data.api.response

data class SportDateDayBean(
    val day: Int = -1,
    var isSport: Boolean = false
)
