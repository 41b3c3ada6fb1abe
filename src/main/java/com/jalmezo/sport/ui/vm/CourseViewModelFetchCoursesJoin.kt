/*
 * Posts loading to courseJoinLiveData, suspends on repository.courseJoin, and then posts success
 * with the result's data. The caller supplies the coroutine.
 */
package com.jalmezo.sport.ui.vm

import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.data.api.request.CourseJoinRequest

suspend fun CourseViewModel.fetchCoursesJoin(courseJoinRequest: CourseJoinRequest) {
    this.courseJoinLiveData.postValue(Resource.loading(null))
    val result = this.repository.courseJoin(courseJoinRequest)
    if (result.isSuccess()) {
        courseJoinLiveData.postValue(Resource.success(result.data))
    }
}
