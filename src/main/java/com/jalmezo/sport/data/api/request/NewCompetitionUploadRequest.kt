package com.jalmezo.sport.data.api.request

/**
 * The upload body of the competition rooms (CompetitionService).
 */
class NewCompetitionUploadRequest(
    section: List<Any>,
    competition_type: Int,
    duration: Int,
    score: Double?,
) : CompetitionUploadRequest(section, competition_type, duration, score)
