package com.jalmezo.sport.data.api.request

/**
 * One page of the current device's courses.
 */
data class CourseListRequest(
    val page: Int,
    val num: Int = PAGE_SIZE,
) : DeviceTypeRequest()
