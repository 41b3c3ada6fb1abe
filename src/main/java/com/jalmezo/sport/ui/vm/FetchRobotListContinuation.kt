package com.jalmezo.sport.ui.vm

import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.request.RobotRequest

class FetchRobotListContinuation(
    private val viewModel: CompetitionViewModel,
    private val competitionType: Int
) {
    suspend fun execute() {
        // The oid is read from stored preferences on every call, so the request uses whichever oid
        // is stored at that moment.
        val robotRequest = RobotRequest(
            oid = getPreference().oid(),
            competitionType = competitionType
        )
        val robotResponse = viewModel.competitionService.competitionRobotList(robotRequest)
        viewModel.robotUsersLiveData.postValue(robotResponse.data.user_list)
    }
}
