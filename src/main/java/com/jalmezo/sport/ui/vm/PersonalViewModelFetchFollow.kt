/*
 * Calls followUser and posts the success flag of the response data, cast to BooleanBean. A null or
 * differently typed data makes the cast throw.
 */
package com.jalmezo.sport.ui.vm

import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean
import com.jalmezo.sport.data.api.request.FollowRequest

suspend fun PersonalViewModel.fetchFollow(request: FollowRequest) {
    val response = this.personalService.followUser(request)
    this.followLiveData.postValue((response.data as BooleanBean).success)
}
