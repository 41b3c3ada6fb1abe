/*
 * Pairs a group_id with an ext string, and both are non-null.
 */
package com.jalmezo.sport.data.api.response

data class NewRoom(
    val ext: String,
    val group_id: String
)
