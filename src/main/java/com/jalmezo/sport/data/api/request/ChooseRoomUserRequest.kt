package com.jalmezo.sport.data.api.request

/**
 * A page of followed users with their best results in a competition type.
 */
data class ChooseRoomUserRequest(
    val competition_type: Int,
    val page: Int = 0,
    val num: Int = PAGE_SIZE,
) : DeviceTypeRequest()
