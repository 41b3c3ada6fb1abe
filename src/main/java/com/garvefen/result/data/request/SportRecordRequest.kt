/*
 * Wraps a single integer device_type in a data class.
 */
package com.garvefen.result.data.request

data class SportRecordRequest(
    val device_type:Int
)
