/*
 * A typed value with its unit, all three kept as strings.
 */
package com.jalmezo.sport.data.api.response

data class ProfessionalDataBean(
    val type: String,
    val value: String,
    val unit: String
)
