/*
 * Groups six integer fields, named in snake_case, into one data class.
 */
package com.garvefen.result.data.request

data class SportRecordListRequest(
    val device_type:Int,
    val page:Int,
    val num:Int,
    val mode:Int,
    val date_type:Int,
    val duration_type:Int
)
