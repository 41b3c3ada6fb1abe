/*
 * Holds LiveData for the personal-center profile and for the follow and unfollow outcomes.
 * Suspending extensions fill them by posting what personalService returns.
 */
package com.jalmezo.sport.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvefen.sport.ui.main.competition.service.PersonalService
import com.jalmezo.sport.data.api.response.PersonalBean

class PersonalViewModel(val personalService: PersonalService) : ViewModel() {
    val personalLiveData = MutableLiveData<PersonalBean>()
    val followLiveData = MutableLiveData<Boolean>()
    val unFollowLiveData = MutableLiveData<Boolean>()
}
