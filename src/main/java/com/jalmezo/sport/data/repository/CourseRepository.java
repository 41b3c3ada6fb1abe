/*
 * Forwards each course operation (join, leave, list, info) to CourseService. The caller's request
 * and continuation pass through unchanged. Each method returns whatever the service returns:
 * either the BaseResult or the coroutine suspension marker, in which case the result is delivered
 * later through the continuation. No data is cached or transformed here.
 */
package com.jalmezo.sport.data.repository;

import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.sport.data.api.request.CourseInfoRequest;
import com.jalmezo.sport.data.api.request.CourseJoinRequest;
import com.jalmezo.sport.data.api.request.CourseLeaveRequest;
import com.jalmezo.sport.data.api.request.CourseListRequest;
import com.jalmezo.sport.data.api.response.CourseInfoResponse;
import com.jalmezo.sport.data.api.response.CourseJoinResponse;
import com.jalmezo.sport.data.api.response.CourseListResponse;
import com.jalmezo.sport.data.api.service.CourseService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CourseRepository {
    /**
     * The only dependency; it is set once in the constructor, and every method delegates to it.
     */
    private final CourseService apiService;

    public final Object courseJoin(CourseJoinRequest request, Continuation<? super BaseResult<CourseJoinResponse>> continuation) {
        return this.apiService.courseJoin(request, continuation);
    }

    public final Object courseLeave(CourseLeaveRequest request, Continuation<? super BaseResult<Boolean>> continuation) {
        return this.apiService.courseLeave(request, continuation);
    }

    public final Object courseList(CourseListRequest request, Continuation<? super BaseResult<CourseListResponse>> continuation) {
        return this.apiService.courseList(request, continuation);
    }

    public final Object courseInfo(CourseInfoRequest request, Continuation<? super BaseResult<CourseInfoResponse>> continuation) {
        return this.apiService.courseInfo(request, continuation);
    }

    /**
     * Rejects a null service with an exception, so the forwarding methods never see a null
     * apiService.
     */
    public CourseRepository(CourseService apiService) {
        super();
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }
}
