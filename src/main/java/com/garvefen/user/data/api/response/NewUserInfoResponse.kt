/*
 * Holds a user profile reply, with phone entries and body measurements nested as data classes; the
 * last four fields are mutable and default to zero or false.
 */
package com.garvefen.user.data.api.response

/**
 * Not a data class, so equality and hashing are by reference.
 */
class NewUserInfoResponse(
    val id: String,
    val mobi_id: Int,
    val username: String,
    val mobile: List<Mobile>,
    val physiological_data: PhysiologicalData,
    val success: Boolean,
    var followers_count: Int = 0,
    var followings_count: Int = 0,
    var is_staff: Boolean = false,
    var joined_days: Int = 0
) {
    data class Mobile(
        val is_verified: Boolean,
        val number: String,
        val area_code: String
    )

    data class PhysiologicalData(
        val age: Int?,
        val description: String?,
        val gender: Int,
        val height: Double,
        val weight: Double
    )
}
