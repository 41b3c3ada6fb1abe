/*
 * Declares the four course endpoints as Retrofit POST calls, each sending its request object as
 * the JSON body. The trailing Continuation makes each a Kotlin suspend function, which is why the
 * Java return type is Object: the call either yields the result or a suspension marker.
 */
package com.jalmezo.sport.data.api.service;

import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.sport.data.api.request.CourseInfoRequest;
import com.jalmezo.sport.data.api.request.CourseJoinRequest;
import com.jalmezo.sport.data.api.request.CourseLeaveRequest;
import com.jalmezo.sport.data.api.request.CourseListRequest;
import com.jalmezo.sport.data.api.response.CourseInfoResponse;
import com.jalmezo.sport.data.api.response.CourseJoinResponse;
import com.jalmezo.sport.data.api.response.CourseListResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

/**
 * 课程相关服务
 */
public interface CourseService {

    @POST("/achilles/episode/episode_list/")
    Object courseList(@Body CourseListRequest request, Continuation<? super BaseResult<CourseListResponse>> continuation);

    @POST("/achilles/episode/episode_join/")
    Object courseJoin(@Body CourseJoinRequest request, Continuation<? super BaseResult<CourseJoinResponse>> continuation);

    @POST("/achilles/episode/episode_info/")
    Object courseInfo(@Body CourseInfoRequest request, Continuation<? super BaseResult<CourseInfoResponse>> continuation);

    /**
     * Leaving a course is sent to the record endpoint and yields only a Boolean result.
     */
    @POST("/achilles/episode/episode_record/")
    Object courseLeave(@Body CourseLeaveRequest request, Continuation<? super BaseResult<Boolean>> continuation);
}
