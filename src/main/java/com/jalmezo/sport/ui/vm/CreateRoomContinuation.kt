/*
 * Creates a room on the server and then fills it in. It records the returned group id, builds a
 * five-seat user list with the current user in seat 0, and sends that list as JSON through an
 * update call before reloading the room's info. The update and reload run in a separate launch, so
 * execute returns before they finish.
 */
package com.jalmezo.sport.ui.vm

import com.garvefen.base.ext.launch
import com.garvefen.base.ext.toJson
import com.garvefen.sport.data.response.CompetitionItemResponse
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.request.CreateRoomRequest
import com.jalmezo.sport.data.api.request.UpdateRoomRequest
import com.jalmezo.sport.data.api.response.NewRoomBean

class CreateRoomContinuation(
    private val viewModel: CompetitionViewModel,
    private val request: CreateRoomRequest,
    private val bean: CompetitionItemResponse
) {
    suspend fun execute() {
        val createRoomResponse = viewModel.competitionService.createRoom(request)
        viewModel.groupIdLiveData.postValue(createRoomResponse.data)
        // A response without group_id leaves currentGroupId at its previous value and skips the
        // update below.
        createRoomResponse.data.group_id?.let {
            viewModel.currentGroupId = it
        }

        // 构建初始用户列表（第一个位置为当前用户）
        val initialUserList = mutableListOf<NewRoomBean.User>()
        // Seat indices 0..4 give five entries. Seat 0 is filled from stored preferences, and seats
        // 1 to 4 are blank placeholders with their own index as seat number.
        for (i in 0..4) {
            if (i == 0) {
                initialUserList.add(
                    NewRoomBean.User(
                        getPreference().nickname().toString(),
                        getPreference().avatar().toString(),
                        getPreference().mobiId(),
                        i, 1,
                        arrayListOf(), 0f, 0f, false,
                        1, 1
                    )
                )
            } else {
                initialUserList.add(
                    NewRoomBean.User(
                        "", "",
                        0, i, 0
                    )
                )
            }
        }

        // Creation time is sent in whole seconds, because integer division drops the milliseconds:
        // 1700000123456 ms becomes 1700000123.0.
        createRoomResponse.data.group_id?.let { groupId ->
            val updateRoomRequest = UpdateRoomRequest(
                groupId,
                (
                    NewRoomBean(
                        getPreference().mobiId(),
                        getPreference().nickname().toString(),
                        groupId,
                        5,
                        (System.currentTimeMillis() / 1000).toDouble(),
                        0.0,
                        2,
                        request.competition_type,
                        initialUserList,
                        1,
                        bean.is_private,
                        bean.distance,
                        getPreference().avatar().toString()
                    )
                ).toJson()
            )

            // The reload follows the update inside the same coroutine, so the info it fetches
            // reflects the new user list.
            viewModel.launch {
                viewModel.competitionService.update(updateRoomRequest)
                viewModel.loadCompetitionInfo(viewModel.currentGroupId)
            }
        }
    }
}
