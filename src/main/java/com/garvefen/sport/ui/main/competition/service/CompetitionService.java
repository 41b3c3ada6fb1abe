/*
 * Declares the competition HTTP endpoints as a Retrofit interface. Every method is a POST that
 * serializes its single @Body request object and delivers the decoded reply through a Kotlin
 * coroutine Continuation. From Kotlin, each is therefore called as a suspend function, whose
 * Object return is either the result or the suspension marker. The methods share no state and each
 * call stands alone; Retrofit builds the implementation and resolves each path against the
 * configured base URL.
 */
package com.garvefen.sport.ui.main.competition.service;

import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean;
import com.garvefen.net.bean.BaseBean;
import com.garvefen.net.bean.BaseList;
import com.garvefen.net.bean.Response;
import com.garvefen.sport.data.response.CompetitionItemResponse;
import com.jalmezo.base.data.request.PageNumRequest;
import com.jalmezo.sport.data.api.request.ChooseRoomUserRequest;
import com.jalmezo.sport.data.api.request.CompetitionInvitePlayerRequest;
import com.jalmezo.sport.data.api.request.CreateRoomRequest;
import com.jalmezo.sport.data.api.request.DeviceTypeRequest;
import com.jalmezo.sport.data.api.request.NewCompetitionUploadRequest;
import com.jalmezo.sport.data.api.request.PersonCenterRequest;
import com.jalmezo.sport.data.api.request.RobotRequest;
import com.jalmezo.sport.data.api.request.RoomIdRequest;
import com.jalmezo.sport.data.api.request.RoomListRequest;
import com.jalmezo.sport.data.api.request.UpdateRoomRequest;
import com.jalmezo.sport.data.api.request.UserScoreRequest;
import com.jalmezo.sport.data.api.response.ChooseRoomUserResponse;
import com.jalmezo.sport.data.api.response.CompetitionPlayerResponse;
import com.jalmezo.sport.data.api.response.EMCompetitionInfo;
import com.jalmezo.sport.data.api.response.FolloweingsResponse;
import com.jalmezo.sport.data.api.response.GroupIdResponse;
import com.jalmezo.sport.data.api.response.NewRoom;
import com.jalmezo.sport.data.api.response.PersonalBean;
import com.jalmezo.sport.data.api.response.RobotResponse;
import com.jalmezo.sport.data.api.response.UserScoreResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompetitionService {
    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path; the slash-prefixed paths replace any path the base URL has and resolve
     * from the host root.
     */
    @POST("nyx/competition/competition_room_list/")
    Object roomList(
            @Body RoomListRequest body,
            Continuation<? super Response<BaseList<List<NewRoom>>>> continuation
    );

    /**
     * Replies with a GroupIdResponse, where update, finishRoom and upload reply with a
     * BooleanBean.
     */
    @POST("/nyx/competition/competition_create/")
    Object createRoom(
            @Body CreateRoomRequest body,
            Continuation<? super Response<GroupIdResponse>> continuation
    );

    @POST("/nyx/competition/competition_update/")
    Object update(
            @Body UpdateRoomRequest body,
            Continuation<? super Response<BooleanBean>> continuation
    );

    /**
     * Declares BaseBean rather than Response as the reply envelope, as competitionList also does.
     */
    @POST("/nyx/competition/competition_info/")
    Object competitionInfo(
            @Body RoomIdRequest body,
            Continuation<? super BaseBean<EMCompetitionInfo>> continuation
    );

    @POST("/nyx/competition/competition_finish/")
    Object finishRoom(
            @Body RoomIdRequest body,
            Continuation<? super Response<BooleanBean>> continuation
    );

    @POST("/nyx/competition/competition_user_list/")
    Object competitionRobotList(
            @Body RobotRequest body,
            Continuation<? super Response<RobotResponse>> continuation
    );

    /**
     * This path and the next two also lack a leading slash, so they resolve under the base URL's
     * path.
     */
    @POST("themis/user/followings_list/")
    Object getFollowingsList(
            @Body PageNumRequest body,
            Continuation<? super Response<FolloweingsResponse>> continuation
    );

    @POST("concern_user_info/")
    Object chooseRoomUser(
            @Body ChooseRoomUserRequest body,
            Continuation<? super Response<BaseList<List<ChooseRoomUserResponse>>>> continuation
    );

    /**
     * Uses the same relative path and the same request and reply types as
     * PersonalService.getPersonCenterData.
     */
    @POST("recent_profile/")
    Object getPersonCenterData(
            @Body PersonCenterRequest body,
            Continuation<? super Response<PersonalBean>> continuation
    );

    @POST("/nyx/competition/competition_invite_player/")
    Object competitionInvitePlayer(
            @Body CompetitionInvitePlayerRequest body,
            Continuation<? super Response<CompetitionPlayerResponse>> continuation
    );

    @POST("/nyx/competition/user_score/")
    Object userScore(
            @Body UserScoreRequest body,
            Continuation<? super Response<BaseList<List<UserScoreResponse>>>> continuation
    );

    @POST("/nyx/competition/competition_upload/")
    Object upload(
            @Body NewCompetitionUploadRequest body,
            Continuation<? super Response<BooleanBean>> continuation
    );

    /**
     * The reply nests a BaseList of CompetitionItemResponse items inside BaseBean, so the list
     * sits two wrappers deep.
     */
    @POST("/nyx/competition/competition_info_list/")
    Object competitionList(
            @Body DeviceTypeRequest body,
            Continuation<? super BaseBean<BaseList<List<CompetitionItemResponse>>>> continuation
    );
}
