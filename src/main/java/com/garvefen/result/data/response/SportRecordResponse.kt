/*
 * Groups SportRecordItem lists by period (day, week, month and year), each a non-null list;
 * toString prints all four.
 */
package com.garvefen.result.data.response

data class SportRecordResponse(
    val day: List<SportRecordItem>,//每日记录
    val week: List<SportRecordItem>,//每周记录
    val month: List<SportRecordItem>,//每月记录
    val year: List<SportRecordItem>//每年记录
) {
    override fun toString(): String {
        return "SportRecordResponse(day=$day, week=$week, month=$month, year=$year)"
    }
}
