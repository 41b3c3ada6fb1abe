/*
 * Loads one page of followings and asks for their scores for the given competition type. It then
 * copies each returned duration onto the matching following before posting the list.
 */
package com.jalmezo.sport.ui.vm

import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.sport.data.api.request.UserScoreRequest

class FetchFriendsContinuation(
    private val viewModel: CompetitionViewModel,
    private val pageNumRequest: PageNumRequest,
    private val competitionType: Int
) {
    suspend fun execute() {
        val friendsResponse = viewModel.competitionService.getFollowingsList(pageNumRequest)
        val followingItemArrayList = friendsResponse.data.followings
        val listId = mutableListOf<String>()
        for (item in followingItemArrayList) {
            listId.add(item.id)
        }
        val userScoreRequest = UserScoreRequest(
            competitionType,
            listId
        )
        val userScoreResponse = viewModel.competitionService.userScore(userScoreRequest)
        // Matching is by user id and edits items in place. With followings A and B but a score
        // only for B, A keeps its old duration, and a duplicate id updates only the first match.
        for (userScore in userScoreResponse.data.list) {
            followingItemArrayList.find { userScore.user_id == it.id }?.apply {
                this.duration = userScore.duration
            }
        }
        viewModel.friendsLiveData.postValue(followingItemArrayList)
    }
}
