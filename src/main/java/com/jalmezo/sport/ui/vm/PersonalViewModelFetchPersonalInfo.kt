/*
 * Posts the person-center response data straight to personalLiveData, with no loading or error
 * wrapping.
 */
package com.jalmezo.sport.ui.vm

import com.jalmezo.sport.data.api.request.PersonCenterRequest

suspend fun PersonalViewModel.fetchPersonalInfo(request: PersonCenterRequest) {
    val response = this.personalService.getPersonCenterData(request)
    this.personalLiveData.postValue(response.data)
}
