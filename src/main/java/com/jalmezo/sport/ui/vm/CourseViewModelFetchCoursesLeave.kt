/*
 * Posts loading to courseLeaveLiveData, suspends on repository.courseLeave, and then posts success
 * with the result's data. The caller supplies the coroutine.
 */
package com.jalmezo.sport.ui.vm

import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.data.api.request.CourseLeaveRequest

suspend fun CourseViewModel.fetchCoursesLeave(courseLeaveRequest: CourseLeaveRequest) {
    this.courseLeaveLiveData.postValue(Resource.loading(null))
    val result = this.repository.courseLeave(courseLeaveRequest)
    if (result.isSuccess()) {
        courseLeaveLiveData.postValue(Resource.success(result.data))
    }
}
