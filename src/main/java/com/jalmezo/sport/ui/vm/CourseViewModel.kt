/*
 * Holds one Resource LiveData per course request (list, info, join and leave) for observers to
 * watch. fetchCoursesInfo starts its own coroutine through launch, while the other fetches are
 * suspending extensions that the caller runs. Every fetch posts loading before it calls the
 * repository.
 */
package com.jalmezo.sport.ui.vm

import androidx.lifecycle.MutableLiveData
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.AutoDisposeViewModel
import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.data.api.request.CourseInfoRequest
import com.jalmezo.sport.data.api.response.CourseInfoResponse
import com.jalmezo.sport.data.api.response.CourseJoinResponse
import com.jalmezo.sport.data.api.response.CourseListResponse
import com.jalmezo.sport.data.repository.CourseRepository

class CourseViewModel(val repository: CourseRepository) : AutoDisposeViewModel() {
    val courseListLiveData = MutableLiveData<Resource<CourseListResponse>>()
    val courseInfoLiveData = MutableLiveData<Resource<CourseInfoResponse>>()
    val courseJoinLiveData = MutableLiveData<Resource<CourseJoinResponse>>()
    val courseLeaveLiveData = MutableLiveData<Resource<Boolean>>()

    fun fetchCoursesInfo(request: CourseInfoRequest) {
        launch {
            // postValue can merge posts made before the main thread runs, so a fast result can
            // hide the loading state from observers.
            courseInfoLiveData.postValue(Resource.loading(null))
            val result = repository.courseInfo(request)
            if (result.isSuccess()) {
                courseInfoLiveData.postValue(Resource.success(result.data))
            } else {
                // Failures carry an empty message here.
                courseInfoLiveData.postValue(Resource.error("", null))
            }
        }
    }
}
