package com.jalmezo.sport.data.api.request

/**
 * A finished race: its section times, type, duration in seconds and score.
 */
open class CompetitionUploadRequest(
    val section: List<Any>,
    val competition_type: Int,
    val duration: Int,
    val score: Double?,
) : DeviceTypeRequest()
