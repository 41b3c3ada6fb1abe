/*
 * Holds a profile summary with user info, join days and recent sport log, where only sport_record
 * is nullable.
 */
package com.jalmezo.sport.data.api.response

data class PersonalBean(
    var concern_status: Boolean = false,
    val days: Days,
    val join_days: Int,
    val message_status: Boolean,
    val recent_sport_log: RecentSportLog,
    val sport_record: SportRecord?,
    val success: Boolean,
    val user_info: UserInfo
)
