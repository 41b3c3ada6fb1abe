/*
 * Immutable dumbbell reading whose fields all default, so DumbbellData() gives zeros and false.
 */
package com.garvefen.mobi.device.data

data class DumbbellData constructor(
    val duration: Int = 0,
    val totalNumber: Int = 0,
    val fewActions: Int = 0,
    val actionNumber: Int = 0,
    val timeStamp: Int = 0,
    val isHistory: Boolean = false,
    val historicalDataNumber: Int = 0,
    val numberOfFewAction: ArrayList<Int> = arrayListOf(),
)
