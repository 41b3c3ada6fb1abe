package com.jalmezo.sport.ui.vm

import com.jalmezo.sport.data.api.request.RobotRequest

class FetchRobotListContinuation(
    private val viewModel: CompetitionViewModel,
    private val competitionType: Int
) {
    suspend fun execute() {
        // The machine type is read from stored preferences on every call (RobotRequest's default).
        val robotRequest = RobotRequest(
            competition_type = competitionType
        )
        val robotResponse = viewModel.competitionService.competitionRobotList(robotRequest)
        viewModel.robotUsersLiveData.postValue(robotResponse.data.user_list)
    }
}
