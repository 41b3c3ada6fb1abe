/*
 * Holds one sport log entry, with its upload time kept as text.
 */
package com.jalmezo.sport.data.api.response

data class RecentSportLog(val distance: Int, val mode: Int, val upload_time: String)
