/*
 * Uploads a competition's sections with the sport time from MotionData and the score held in
 * scoreValue, then posts the success flag to uploadResult.
 */
package com.jalmezo.sport.ui.vm

import com.garvefen.mobi.motionData.MotionData
import com.jalmezo.sport.data.api.request.NewCompetitionUploadRequest

class UploadContinuation(
    private val viewModel: CompetitionViewModel,
    private val section: List<Any>,
    private val type: Int
) {
    suspend fun execute() {
        // Duration and score are both read at the moment execute runs, and the duration is
        // converted with toInt.
        val request = NewCompetitionUploadRequest(
            section = section,
            competition_type = type,
            duration = MotionData.sportTime.toInt(),
            score = viewModel.scoreValue.value
        )

        val response = viewModel.competitionService.upload(request)
        viewModel.uploadResult.postValue(response.data.success)
    }
}
