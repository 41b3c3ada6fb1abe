/*
 * Fetches the competition list for a device-type request and publishes its list through
 * competitionListState's success path.
 */
package com.jalmezo.sport.ui.vm

import com.jalmezo.sport.data.api.request.DeviceTypeRequest

class FetchCompetitionListContinuation(
    private val viewModel: CompetitionViewModel,
    private val request: DeviceTypeRequest
) {
    suspend fun execute() {
        val competitionListResponse = viewModel.competitionService.competitionList(request)
        viewModel.competitionListState.postValueAndSuccess(competitionListResponse.data.list)
    }
}
