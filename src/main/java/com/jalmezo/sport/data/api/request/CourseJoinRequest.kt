package com.jalmezo.sport.data.api.request

/**
 * Joins a course now, or reserves it when reserve is true; the reply names the record.
 */
data class CourseJoinRequest(
    val episode_id: Int,
    val reserve: Boolean,
)
