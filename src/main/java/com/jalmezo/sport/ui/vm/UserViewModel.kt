/*
 * Holds the LiveData that user, sport-statistics, settings and follow screens observe, and fills
 * it from UserRepository. Most methods follow one pattern inside launch: post a loading Resource,
 * build a request, call the repository, and post a success Resource with the returned data. When a
 * call fails, only the follower and following lists post an error. The other methods post nothing
 * more, so observers keep seeing loading. fetchFriends chains two repository calls, merges score
 * durations into the following items, moves pageState and posts a plain list.
 */
package com.jalmezo.sport.ui.vm

import androidx.lifecycle.MutableLiveData
import com.garvefen.base.data.UserInfo
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.AutoDisposeViewModel
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.SettingResponse
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.request.AddFollowingRequest
import com.jalmezo.sport.data.api.request.SearchUserRequest
import com.jalmezo.sport.data.api.request.SportCalorieRequest
import com.jalmezo.sport.data.api.request.SportMonthRequest
import com.jalmezo.sport.data.api.request.TotalMileageRequest
import com.jalmezo.sport.data.api.request.UserProfileRequest
import com.jalmezo.sport.data.api.request.UserScoreRequest
import com.jalmezo.sport.data.api.response.FolloweingsResponse
import com.jalmezo.sport.data.api.response.FollowerResponse
import com.jalmezo.sport.data.api.response.FollowingItem
import com.jalmezo.sport.data.api.response.SearchUserResponse
import com.jalmezo.sport.data.api.response.SportCalorieResponse
import com.jalmezo.sport.data.api.response.SportDateDayBean
import com.jalmezo.sport.data.api.response.TotalMileageResponse
import com.jalmezo.sport.data.api.response.UserProfile
import com.jalmezo.sport.data.repository.UserRepository

/**
 * Every field is posted with postValue, which hands the value to the main thread. If two posts
 * land before it runs, observers see only the last one, so a loading state can be skipped.
 */
class UserViewModel constructor(val repository: UserRepository) : AutoDisposeViewModel() {
    val profile = MutableLiveData<Resource<UserProfile>>()
    val totalMileage = MutableLiveData<Resource<TotalMileageResponse>>()
    val sportCalorie = MutableLiveData<Resource<SportCalorieResponse>>()
    val sportOfMonth = MutableLiveData<Resource<List<SportDateDayBean>>>()
    /**
     * Unlike most fields, userInfo holds raw data with no Resource wrapper, so it never carries
     * loading or error states.
     */
    val userInfo = MutableLiveData<UserInfo>()
    val setting = MutableLiveData<Resource<SettingResponse>>()
    val followings = MutableLiveData<Resource<FolloweingsResponse>>()
    val followers = MutableLiveData<Resource<FollowerResponse>>()
    val searchResult = MutableLiveData<Resource<SearchUserResponse>>()
    val addFollowingResult = MutableLiveData<Resource<Boolean>>()
    val removeFollowingResult = MutableLiveData<Resource<Boolean>>()
    /**
     * Filled only by fetchFriends with following items whose durations came from the score call.
     * Its observers get no loading or error signal.
     */
    val followingList = MutableLiveData<List<FollowingItem>>()

    fun getSportCalorie(userId: String) {
        launch {
            sportCalorie.postValue(Resource.loading(null))
            // The device type is read from preferences each time the method runs, not cached.
            val sportCalorieRequest = SportCalorieRequest(getPreference().getDeviceType(), 10, userId)
            // On failure nothing follows the loading post, so sportCalorie stays in loading.
            repository.getSportCalorie(sportCalorieRequest).run {
                if (isSuccess())
                    sportCalorie.postValue(Resource.success(data))
            }
        }
    }

    fun getTotalMileage(userId: String) {
        launch {
            totalMileage.postValue(Resource.loading(null))
            val totalMileageRequest = TotalMileageRequest(getPreference().getDeviceType(), userId)
            repository.getTotalMileage(totalMileageRequest).run {
                if (isSuccess())
                    totalMileage.postValue(Resource.success(data))
            }
        }
    }

    fun getUserInfo() {
        launch {
            repository.getUserInfo().run {
                if (isSuccess())
                    userInfo.postValue(data)
            }
        }
    }

    fun getSportOfMouth(yearInt: Int, monthInt:Int, userId: String) {
        launch {
            sportOfMonth.postValue(Resource.loading(null))
            // The first run returns the repository's result, which becomes the receiver of the
            // second run. That result is posted as success with no isSuccess check, so whatever
            // the repository returns is shown as data.
            SportMonthRequest(year = yearInt.toString(), month = monthInt.toString(), userId = userId).run {
                repository.getSportOfMouth(this)
            }.run {
                sportOfMonth.postValue(Resource.success(this))
            }
        }
    }

    fun getProfile(userId: String) {
        launch {
            profile.postValue(Resource.loading(null))
            repository.getProfile(UserProfileRequest(userId =userId)).run {
                if (isSuccess())
                    profile.postValue(Resource.success(data))
            }
        }
    }

    fun getSetting() {
        launch {
            setting.postValue(Resource.loading(null))
            repository.getSetting().run {
                // This is posted as success only when the call succeeded.
                if (isSuccess())
                    setting.postValue(Resource.success(data))
            }
        }
    }

    /**
     * A failed call posts an error with an empty message and null data.
     */
    fun getFollowingsList(request: PageNumRequest) {
        launch {
            followings.postValue(Resource.loading(null))
            repository.getFollowingsList(request).run {
                if (this.isSuccess())
                    followings.postValue(Resource.success(data))
                else
                    followings.postValue(Resource.error("", null))
            }
        }
    }

    fun getFollowerList(request: PageNumRequest) {
        launch {
            followers.postValue(Resource.loading(null))
            repository.getFollowerList(request).run {
                if (this.isSuccess())
                    followers.postValue(Resource.success(data))
                else
                    followers.postValue(Resource.error("", null))
            }
        }
    }

    /**
     * A failed search leaves searchResult at loading, unlike the follow lists.
     */
    fun searchUser(mobiId: Int) {
        launch {
            searchResult.postValue(Resource.loading(null))
            repository.searchUser(SearchUserRequest(mobiId = mobiId)).run {
                if (this.isSuccess())
                    searchResult.postValue(Resource.success(data))
            }
        }
    }

    fun addFollowing(id: String) {
        launch {
            addFollowingResult.postValue(Resource.loading(null))
            repository.addFollowing(AddFollowingRequest(targetUserId = id)).run {
                if (this.isSuccess())
                    // Success carries data?.success, so a response with null data posts success
                    // holding null.
                    addFollowingResult.postValue(Resource.success(data?.success))
            }
        }
    }

    fun removeFollowing(id: String) {
        launch {
            removeFollowingResult.postValue(Resource.loading(null))
            // Removal reuses AddFollowingRequest with the same targetUserId field as addFollowing.
            repository.removeFollowing(AddFollowingRequest(targetUserId = id)).run {
                if (this.isSuccess())
                    removeFollowingResult.postValue(Resource.success(data?.success))
            }
        }
    }

    fun fetchFriends(pageNumRequest: PageNumRequest, competitionType: Int) {
        launch {
            // pageState is set to -3 before loading unless it is already 1. A value of 1 is kept
            // until the next time it is set.
            if (pageState.get() != 1)
                pageState.set(-3)
            // ids is built from the same followings as list and in the same order. It is empty
            // when data or followings is null, and the score request is still sent.
            repository.getFollowingsList(pageNumRequest)?.run {
                val list = data?.followings
                val ids = mutableListOf<String>().apply {
                    data?.followings?.forEach { add(it.id) }
                }
                // If userScore returns null, nothing is posted and pageState keeps the value set
                // above. With followings A and B and a score only for B, A's duration is left
                // untouched. With duplicate ids, firstOrNull updates only the first match.
                repository.userScore(UserScoreRequest(competitionType, ids))?.run {
                    // copy each friend's score duration onto the matching following item
                    data?.list?.forEach { score ->
                        list?.firstOrNull { it.id == score.user_id }?.duration = score.duration
                    }
                    // pageState becomes 1 before the merged list is posted.
                    pageState.set(1)
                    followingList.postValue(list)
                }
            }
        }
    }
}
