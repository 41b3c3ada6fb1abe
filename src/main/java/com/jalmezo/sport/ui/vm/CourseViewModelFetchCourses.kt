package com.jalmezo.sport.ui.vm

import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.data.api.request.CourseListRequest

/**
 * Suspends, so the caller supplies the coroutine. Posts loading first, then success or error.
 */
suspend fun CourseViewModel.fetchCourses(request: CourseListRequest) {
    this.courseListLiveData.postValue(Resource.loading(null))
    val result = this.repository.courseList(request)
    if (result.isSuccess()) {
        courseListLiveData.postValue(Resource.success(result.data))
    } else {
        courseListLiveData.postValue(Resource.error(result.message ?: "", null))
    }
}
