/*
 * Declares the user API as Retrofit suspend calls covering profile, sport statistics, scores,
 * settings and the follow graph, each resuming with a BaseResult wrapper. Paths with a leading
 * slash resolve against the host root, while the themis/user paths without one resolve relative to
 * the base URL's path, so the two groups differ whenever the base URL carries a path.
 */
package com.jalmezo.sport.data.api.service;

import com.garvefen.base.data.UserInfo;
import com.garvefen.net.bean.BaseBoolean;
import com.garvefen.net.bean.BaseList;
import com.jalmezo.base.data.request.PageNumRequest;
import com.jalmezo.base.data.request.SettingRequest;
import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.base.data.response.SettingResponse;
import com.jalmezo.sport.data.api.request.AddFollowingRequest;
import com.jalmezo.sport.data.api.request.SearchUserRequest;
import com.jalmezo.sport.data.api.request.SportCalorieRequest;
import com.jalmezo.sport.data.api.request.SportMonthListReq;
import com.jalmezo.sport.data.api.request.SportMonthRequest;
import com.jalmezo.sport.data.api.request.TotalMileageRequest;
import com.jalmezo.sport.data.api.request.UserProfileRequest;
import com.jalmezo.sport.data.api.request.UserScoreRequest;
import com.jalmezo.sport.data.api.response.FolloweingsResponse;
import com.jalmezo.sport.data.api.response.FollowerResponse;
import com.jalmezo.sport.data.api.response.SearchUserResponse;
import com.jalmezo.sport.data.api.response.SportCalorieResponse;
import com.jalmezo.sport.data.api.response.SportMonthListRes;
import com.jalmezo.sport.data.api.response.SportMonthResponse;
import com.jalmezo.sport.data.api.response.TotalMileageResponse;
import com.jalmezo.sport.data.api.response.UserProfile;
import com.jalmezo.sport.data.api.response.UserScoreResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

/**
 * 用户
 */
public interface UserService {

    @POST("/themis/user/info/")
    Object getUserInfo(Continuation<? super BaseResult<UserInfo>> continuation);

    @POST("/ares/sport_data/")
    Object getTotalMileage(@Body TotalMileageRequest request, Continuation<? super BaseResult<TotalMileageResponse>> continuation);

    /**
     * Same path and types as PlanService.getSportMonth, so either interface can fetch the monthly
     * count.
     */
    @POST("/ares/sport_month_times/")
    Object getSportMonth(@Body SportMonthRequest request, Continuation<? super BaseResult<BaseList<List<SportMonthResponse>>>> continuation);

    @POST("/ares/sport_month_list/")
    Object getSportMonthList(@Body SportMonthListReq request, Continuation<? super BaseResult<SportMonthListRes>> continuation);

    @POST("/ares/sport_calorie/")
    Object getSportCalorie(@Body SportCalorieRequest request, Continuation<? super BaseResult<SportCalorieResponse>> continuation);

    @POST("/nyx/competition/user_score/")
    Object userScore(@Body UserScoreRequest request, Continuation<? super BaseResult<BaseList<List<UserScoreResponse>>>> continuation);

    @POST("/nyx/user/setting/")
    Object getSetting(Continuation<? super BaseResult<SettingResponse>> continuation);

    /**
     * Writes settings and returns only a BaseBoolean, so current values are read back through
     * getSetting.
     */
    @POST("/nyx/user/set_setting/")
    Object setSetting(@Body SettingRequest request, Continuation<? super BaseResult<BaseBoolean>> continuation);

    @POST("themis/user/user_search/")
    Object searchUser(@Body SearchUserRequest request, Continuation<? super BaseResult<SearchUserResponse>> continuation);

    /**
     * Followers and followings are both requested with a PageNumRequest, and each page returns its
     * own response type.
     */
    @POST("themis/user/followers_list/")
    Object getFollowerList(@Body PageNumRequest request, Continuation<? super BaseResult<FollowerResponse>> continuation);

    @POST("themis/user/followings_list/")
    Object getFollowingsList(@Body PageNumRequest request, Continuation<? super BaseResult<FolloweingsResponse>> continuation);


    /**
     * Following and unfollowing share AddFollowingRequest, while removeFollower below takes a
     * SearchUserRequest instead.
     */
    @POST("themis/user/add_following/")
    Object addFollowing(@Body AddFollowingRequest request, Continuation<? super BaseResult<BaseBoolean>> continuation);

    @POST("themis/user/remove_following/")
    Object removeFollowing(@Body AddFollowingRequest request, Continuation<? super BaseResult<BaseBoolean>> continuation);

    @POST("themis/user/remove_follower/")
    Object removeFollower(@Body SearchUserRequest request, Continuation<? super BaseResult<BaseBoolean>> continuation);

    /**
     * A user's profile is fetched with UserProfileRequest and comes back as a UserProfile,
     * separate from getUserInfo's UserInfo.
     */
    @POST("themis/user/profile/")
    Object getProfile(@Body UserProfileRequest request, Continuation<? super BaseResult<UserProfile>> continuation);


}
