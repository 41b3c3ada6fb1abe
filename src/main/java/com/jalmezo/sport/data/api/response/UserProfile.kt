/*
 * Profile with follow counts; backticks around is_following are optional, since it is already a
 * valid identifier.
 */
package com.jalmezo.sport.data.api.response

data class UserProfile(
    val id: String,
    val nickname: String,
    var avatar: String,
    val followers_count: Int,
    val followings_count: Int,
    val joined_days: Int,
    val mobi_id: Int,
    val `is_following`: Boolean
)
