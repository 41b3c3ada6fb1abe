/*
 * Ends a room on the server and posts only the response's success flag to finishResult.
 */
package com.jalmezo.sport.ui.vm

import com.jalmezo.sport.data.api.request.RoomIdRequest

class FinishRoomContinuation(
    private val viewModel: CompetitionViewModel,
    private val request: RoomIdRequest
) {
    suspend fun execute() {
        val response = viewModel.competitionService.finishRoom(request)
        viewModel.finishResult.postValue(response.data.success)
    }
}
