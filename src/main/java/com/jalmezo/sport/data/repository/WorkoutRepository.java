/*
 * Serves workout, game and competition data through suspend-style methods. Each takes a
 * Continuation and returns either the result or the coroutine suspension marker. The workout type
 * list is split between the two inherited data sources: workoutList fetches it from the remote
 * source, queryRepos reads the local copy, and clearAndInsertNewData replaces that copy. Every
 * other call goes straight to SportService. It passes the caller's request through, or builds one
 * here from fixed values, a stored preference or a single argument.
 */
package com.jalmezo.sport.data.repository;

import com.garvefen.net.bean.BaseList;
import com.garvefen.sport.data.response.CompetitionItemResponse;
import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.data.api.request.CompetitionCreateRequest;
import com.jalmezo.sport.data.api.request.CompetitionInvitePlayerRequest;
import com.jalmezo.sport.data.api.request.CompetitionRandomPlayerRequest;
import com.jalmezo.sport.data.api.request.CreateWorkoutRequest;
import com.jalmezo.sport.data.api.request.DeviceTypeRequest;
import com.jalmezo.sport.data.api.request.GameListRequest;
import com.jalmezo.sport.data.api.request.GroupIdBean;
import com.jalmezo.sport.data.api.request.TrainingRequest;
import com.jalmezo.sport.data.api.response.CompetitionPlayerResponse;
import com.jalmezo.sport.data.api.response.GameItemResponse;
import com.jalmezo.sport.data.api.response.GameListResponse;
import com.jalmezo.sport.data.api.response.RandomUserIdResponse;
import com.jalmezo.sport.data.api.response.TrainingBean;
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse;
import com.jalmezo.sport.data.api.response.WorkoutListDetailResponse;
import com.jalmezo.sport.data.api.response.WorkoutListResponse;
import com.jalmezo.sport.data.api.service.SportService;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutRepository extends BaseRepositoryBoth<WorkoutRemoteDataSource, WorkoutLocalDataSource> {
    /**
     * Used for every call except workoutList, queryRepos and clearAndInsertNewData, which go
     * through the inherited data sources instead.
     */
    private final SportService apiService;

    /**
     * Delegates to the remote source, which builds its own fixed request, so callers cannot pass
     * any filter here.
     */
    public final Object workoutList(Continuation<? super BaseResult<WorkoutListResponse>> continuation) {
        return getRemoteDataSource().fetchWorkoutList(continuation);
    }

    /**
     * Reads through the local data source, without touching the network or SportService.
     */
    public final Object queryRepos(Continuation<? super List<TrainingBean>> continuation) {
        return getLocalDataSource().fetchWorkoutList(continuation);
    }

    public final Object clearAndInsertNewData(List<TrainingBean> items, Continuation<? super Unit> continuation) {
        Object clearAndInsertNewData = getLocalDataSource().clearAndInsertNewData(items, continuation);
        // If the local write suspended, the marker is passed back so the caller waits for it to
        // finish. Any other result is dropped and Unit returned, matching the declared Unit
        // result.
        return clearAndInsertNewData == CoroutineSingletons.COROUTINE_SUSPENDED ? clearAndInsertNewData : Unit.INSTANCE;
    }

    /**
     * Sends a fresh GameListRequest with nothing set. Unlike gameTypeInfo, it uses no game_id.
     */
    public final Object gameList(Continuation<? super BaseResult<BaseList<List<GameListResponse>>>> continuation) {
        return this.apiService.gameList(new GameListRequest(), continuation);
    }

    public final Object collect(TrainingRequest request, Continuation<? super BaseResult<Object>> continuation) {
        return this.apiService.collect(request, continuation);
    }

    /**
     * Named for workouts, but it calls the service's training-list endpoint with the caller's
     * request unchanged.
     */
    public final Object workoutListDetail(TrainingRequest request, Continuation<? super BaseResult<WorkoutListDetailResponse>> continuation) {
        return this.apiService.trainingList(request, continuation);
    }

    /**
     * Maps onto the service's training-info endpoint, passing the request through unchanged.
     */
    public final Object workoutDetail(TrainingRequest request, Continuation<? super BaseResult<WorkoutDetailResponse>> continuation) {
        return this.apiService.trainingInfo(request, continuation);
    }

    public final Object createWorkout(CreateWorkoutRequest request, Continuation<? super BaseResult<Object>> continuation) {
        return this.apiService.createWorkout(request, continuation);
    }

    /**
     * Takes the same request type as createWorkout but calls the update endpoint.
     */
    public final Object updateWorkout(CreateWorkoutRequest request, Continuation<? super BaseResult<Object>> continuation) {
        return this.apiService.updateWorkout(request, continuation);
    }

    public final Object deleteWorkout(TrainingRequest request, Continuation<? super BaseResult<Object>> continuation) {
        return this.apiService.deleteWorkout(request, continuation);
    }

    public final Object completeWorkout(TrainingRequest request, Continuation<? super BaseResult<Object>> continuation) {
        return this.apiService.completeWorkout(request, continuation);
    }

    public final Object competitionRandomPlayer(Continuation<? super BaseResult<RandomUserIdResponse>> continuation) {
        SportService sportService = this.apiService;
        // The key is read anew on every call rather than cached in this repository.
        String s = ExtKt.getPreference().getRandomPlayerKey();
        // Throws instead of sending a request when no key is stored, so the service never receives
        // a null key.
        Intrinsics.checkNotNull(s);
        // The stored key goes in as the third argument, with the fixed values 1 and 4 used on
        // every call.
        return sportService.competitionRandomPlayer(new CompetitionRandomPlayerRequest(1, 4, s), continuation);
    }

    public final Object gameTypeInfo(int game_id, Continuation<? super BaseResult<BaseList<List<GameItemResponse>>>> continuation) {
        SportService sportService = this.apiService;
        GameListRequest request = new GameListRequest();
        int i = game_id;
        // Only game_id is set on an otherwise default request; the int is boxed to Integer for the
        // setter.
        request.setGame_id(Integer.valueOf(i));
        return sportService.gameTypeInfo(request, continuation);
    }

    public final Object competitionList(Continuation<? super BaseResult<BaseList<List<CompetitionItemResponse>>>> continuation) {
        // Sends a default DeviceTypeRequest with no fields set here, so the caller cannot narrow
        // the list.
        return this.apiService.competitionList(new DeviceTypeRequest(), continuation);
    }

    public final Object competitionCreate(int type, Continuation<? super BaseResult<GroupIdBean>> continuation) {
        // Only the type varies per call; the "match" label and the value 5 are the same for every
        // competition created here.
        return this.apiService.competitionCreate(new CompetitionCreateRequest(type, "match", 5), continuation);
    }

    public final Object competitionInvitePlayer(CompetitionInvitePlayerRequest request, Continuation<? super BaseResult<CompetitionPlayerResponse>> continuation) {
        return this.apiService.competitionInvitePlayer(request, continuation);
    }

    public WorkoutRepository(SportService apiService, WorkoutRemoteDataSource remoteDataSource, WorkoutLocalDataSource localDataSource) {
        // Java requires super to run first. It stores both data sources and rejects nulls for
        // them, so a null source is reported before a null apiService.
        super(remoteDataSource, localDataSource);
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        this.apiService = apiService;
    }
}
