/*
 * Immutable event data carrying a type code, name, string id and week number.
 */
package com.garvefen.base.di.response

data class TrainPlanEditEvent(
    val type: Int,
    val name: String,
    val id: String,
    val week: Int
)
