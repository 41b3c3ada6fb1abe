package com.jalmezo.sport.data.api.request

/**
 * A competition room's group id.
 */
data class GroupIdBean(
    val group_id: String,
)
