/*
 * Fetches rooms for the given list request and publishes the returned list through roomListState's
 * success path.
 */
package com.jalmezo.sport.ui.vm

import com.jalmezo.sport.data.api.request.RoomListRequest

class FetchRoomListContinuation(
    private val viewModel: CompetitionViewModel,
    private val roomListRequest: RoomListRequest
) {
    suspend fun execute() {
        val roomResponse = viewModel.competitionService.roomList(roomListRequest)
        viewModel.roomListState.postValueAndSuccess(roomResponse.data.list)
    }
}
