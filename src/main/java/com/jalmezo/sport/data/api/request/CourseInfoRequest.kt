package com.jalmezo.sport.data.api.request

import com.jalmezo.base.ext.getPreference

/**
 * The course (episode) whose details are asked for.
 */
data class CourseInfoRequest(
    val episode_id: Int,
    val device_type: Int = getPreference().getDeviceType(),
)
