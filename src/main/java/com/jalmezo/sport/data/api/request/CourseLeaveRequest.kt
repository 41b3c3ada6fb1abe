package com.jalmezo.sport.data.api.request

/**
 * Closes the record that joining the course opened.
 */
data class CourseLeaveRequest(
    val record_id: Int,
    val episode_id: Int,
)
