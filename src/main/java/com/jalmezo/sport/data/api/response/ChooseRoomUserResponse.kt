/*
 * User entry with nickname, avatar path, state and id fields, online status and a best value.
 */
package com.jalmezo.sport.data.api.response

data class ChooseRoomUserResponse(
    val nickname: String,
    val head_img_path: String,
    val info_state: Int,
    val mobi_id: Int,
    val online: Boolean,
    val best: Int
)
