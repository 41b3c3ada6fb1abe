/*
 * Calls unFollowUser and posts the success flag of the response data, cast to BooleanBean. A null
 * or differently typed data makes the cast throw.
 */
package com.jalmezo.sport.ui.vm

import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean
import com.jalmezo.sport.data.api.request.UnFollowRequest

suspend fun PersonalViewModel.fetchUnFollow(request: UnFollowRequest) {
    val response = this.personalService.unFollowUser(request)
    this.unFollowLiveData.postValue((response.data as BooleanBean).success)
}
