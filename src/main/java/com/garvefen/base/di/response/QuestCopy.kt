/*
 * Quest record data; only title is mutable, and values, progress and complete_time may be null.
 */
package com.garvefen.base.di.response

data class QuestCopy(
    val id: Int,
    val record_id: Int,
    val values: String?,
    val progress: Double?,
    val icon: String,
    var title: String,
    val credit: Int,
    val type: Int,
    val complete_time: String?,
    val real_credit: Int
)
