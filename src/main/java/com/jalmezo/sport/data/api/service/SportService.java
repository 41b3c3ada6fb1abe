/*
 * Declares the sport API, mostly as Retrofit suspend calls whose trailing Continuation makes the
 * Java return type Object. Two calls use RxJava instead: commonSettings yields a Single and
 * getGameTypeInfo an Observable, so they are subscribed to rather than awaited. The game-type-info
 * path is reachable both ways, the suspend form wrapping its list in BaseResult and the Observable
 * form in BaseBean, as gameUpload also does. commonSettings carries an absolute URL, which
 * Retrofit uses in place of the base URL. Training info, list, store, complete and delete share
 * TrainingRequest.
 */
package com.jalmezo.sport.data.api.service;

import com.garvefen.net.bean.BaseBean;
import com.garvefen.net.bean.BaseList;
import com.garvefen.sport.data.response.CompetitionItemResponse;
import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.sport.data.api.request.AdventureTypeRequest;
import com.jalmezo.sport.data.api.request.CompetitionCreateRequest;
import com.jalmezo.sport.data.api.request.CompetitionInvitePlayerRequest;
import com.jalmezo.sport.data.api.request.CompetitionRandomPlayerRequest;
import com.jalmezo.sport.data.api.request.CompetitionUploadRequest;
import com.jalmezo.sport.data.api.request.CreateWorkoutRequest;
import com.jalmezo.sport.data.api.request.DeviceTypeRequest;
import com.jalmezo.sport.data.api.request.GameListRequest;
import com.jalmezo.sport.data.api.request.GamePlayUpload;
import com.jalmezo.sport.data.api.request.GroupIdBean;
import com.jalmezo.sport.data.api.request.RealSceneReq;
import com.jalmezo.sport.data.api.request.TrainingRequest;
import com.jalmezo.sport.data.api.request.TrainingTypeRequest;
import com.jalmezo.sport.data.api.response.CompetitionPlayerResponse;
import com.jalmezo.sport.data.api.response.GameItemResponse;
import com.jalmezo.sport.data.api.response.GameListResponse;
import com.jalmezo.sport.data.api.response.RandomUserIdResponse;
import com.jalmezo.sport.data.api.response.RealSceneRes;
import com.jalmezo.sport.data.api.response.ScenesListBean;
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse;
import com.jalmezo.sport.data.api.response.WorkoutListDetailResponse;
import com.jalmezo.sport.data.api.response.WorkoutListResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

/**
 * 运动
 */
public interface SportService {

    /**
     * 创建比赛
     */
    @POST("/nyx/competition/competition_create/")
    Object competitionCreate(@Body CompetitionCreateRequest createRequest, Continuation<? super BaseResult<GroupIdBean>> continuation);

    /**
     * 邀请玩家
     */
    @POST("/nyx/competition/competition_invite_player/")
    Object competitionInvitePlayer(@Body CompetitionInvitePlayerRequest inviteRequest, Continuation<? super BaseResult<CompetitionPlayerResponse>> continuation);

    /**
     * 随机邀请玩家
     */
    @POST("/nyx/competition/competition_random_player/")
    Object competitionRandomPlayer(@Body CompetitionRandomPlayerRequest randomRequest, Continuation<? super BaseResult<RandomUserIdResponse>> continuation);

    /**
     * 游戏列表
     */
    @POST("/nyx/game/game_type_list/")
    Object gameList(@Body GameListRequest listRequest, Continuation<? super BaseResult<BaseList<List<GameListResponse>>>> continuation);

    /**
     * 完成比赛
     */
    @POST("/nyx/competition/competition_finish/")
    Object competitionFinish(@Body GroupIdBean groupIdBean, Continuation<? super BaseResult<Object>> continuation);

    /**
     * 游戏信息
     */
    @POST("/nyx/game/game_type_info/")
    Object gameTypeInfo(@Body GameListRequest listRequest, Continuation<? super BaseResult<BaseList<List<GameItemResponse>>>> continuation);

    /**
     * 训练详情
     */
    @POST("/tartarus/training/training_info/")
    Object trainingInfo(@Body TrainingRequest request, Continuation<? super BaseResult<WorkoutDetailResponse>> continuation);

    /**
     * 训练类型列表
     */
    @POST("/tartarus/training/training_type_list/")
    Object trainingTypeList(@Body TrainingTypeRequest request, Continuation<? super BaseResult<WorkoutListResponse>> continuation);

    /**
     * 获取训练列表
     */
    @POST("/tartarus/training/training_list/")
    Object trainingList(@Body TrainingRequest request, Continuation<? super BaseResult<WorkoutListDetailResponse>> continuation);

    /**
     * 训练内收藏
     */
    @POST("/tartarus/training/training_store/")
    Object collect(@Body TrainingRequest request, Continuation<? super BaseResult<Object>> continuation);

    /**
     * 完成训练
     */
    @POST("/tartarus/training/training_complete/")
    Object completeWorkout(@Body TrainingRequest request,Continuation<? super BaseResult<Object>> continuation);

    /**
     * 创建训练
     */
    @POST("/tartarus/training/training_create/")
    Object createWorkout(@Body CreateWorkoutRequest request,Continuation<? super BaseResult<Object>> continuation);

    /**
     * 更新训练
     */
    @POST("/tartarus/training/training_update/")
    Object updateWorkout(@Body CreateWorkoutRequest request,Continuation<? super BaseResult<Object>> continuation);

    /**
     * 删除训练
     */
    @POST("/tartarus/training/training_delete/")
    Object deleteWorkout(@Body TrainingRequest request,Continuation<? super BaseResult<Object>> continuation);

    //获取通用设置
    @POST("https://api.sportapp.example/api/3.2/user/common_settings/")
    Single<BaseResult<ScenesListBean>> commonSettings(@Body DeviceTypeRequest mDeviceTypeRequest);

    //获取游戏信息
    @POST("/nyx/game/game_type_info/")
    Observable<BaseBean<BaseList<List<GameItemResponse>>>> getGameTypeInfo(@Body AdventureTypeRequest mAdventureTypeRequest);

    //上传游戏数据
    @POST("/nyx/game/game_upload/")
    Object gameUpload(@Body GamePlayUpload mGamePlayUpload, Continuation<? super BaseBean<Object>> continuation);

    //获取真实场景列表
    @POST("/achilles/scenery/scenery_list/")
    Object getRealSceneryList(@Body RealSceneReq mGetRealSceneReq, Continuation<? super BaseResult<RealSceneRes>> continuation);

    /**
     * Lists competitions with a DeviceTypeRequest body, the same request type commonSettings
     * sends, and resumes with a BaseResult holding a BaseList of CompetitionItemResponse items.
     */
    @POST("/nyx/competition/competition_info_list/")
    Object competitionList(@Body DeviceTypeRequest mCompetitionListRequest, Continuation<? super BaseResult<BaseList<List<CompetitionItemResponse>>>> continuation);

    /**
     * Uploads competition results; the reply payload is typed only as Object, so any use of it
     * beyond the BaseResult wrapper needs a cast.
     */
    @POST("/nyx/competition/competition_upload/")
    Object competitionUpload(@Body CompetitionUploadRequest competitionUploadRequest, Continuation<? super BaseResult<Object>> continuation);
}
