/*
 * Holds the workout and game screen state, loading it through WorkoutRepository in coroutines and
 * publishing it to observers through LiveData. Workout lists are shown from the local store first.
 * They are then replaced by network data that is titled, ordered and written back to the store.
 * fetchWorkoutDetail, fetchGames and fetchGameInfo check connectivity before calling the
 * repository and post an error or a page-state code when offline. Collect, create, update, delete
 * and complete each post only a success flag to their own LiveData.
 */
package com.jalmezo.sport.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvefen.base.ext.getString
import com.garvefen.base.ui.BaseViewModel
import com.garvefen.net.bean.BaseList
import com.blankj.utilcode.util.Utils
import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CreateWorkoutRequest
import com.jalmezo.sport.data.api.request.TrainingRequest
import com.jalmezo.sport.data.api.response.GameItemResponse
import com.jalmezo.sport.data.api.response.GameListResponse
import com.jalmezo.sport.data.api.response.TrainingBean
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse
import com.jalmezo.sport.data.api.response.WorkoutListDetailResponse
import com.jalmezo.sport.data.repository.WorkoutRepository
import com.jalmezo.sport.ui.workout.WorkoutType
import kotlinx.coroutines.launch

class WorkoutViewModel(private val workoutRepository: WorkoutRepository) : BaseViewModel() {
    /**
     * Receives loading, then the cached rows, then the processed network list when the request
     * succeeds. A failed request leaves the cached rows as the last value.
     */
    val trainingListLiveData: MutableLiveData<Resource<List<TrainingBean>>> = MutableLiveData()

    /**
     * Network list after filtering and sorting. It is the same object that is posted to
     * trainingListLiveData and saved to the repository, and each successful fetch clears and
     * refills it.
     */
    val trainingList: MutableList<TrainingBean> = arrayListOf()

    val workoutListDetailLiveData: MutableLiveData<Resource<WorkoutListDetailResponse>> = MutableLiveData()

    val workoutDetailLiveData: MutableLiveData<Resource<WorkoutDetailResponse>> = MutableLiveData()

    /**
     * These flags carry only whether the repository call succeeded. No loading value is posted
     * before the call, and failure details are not kept.
     */
    val collectResult: MutableLiveData<Boolean> = MutableLiveData()

    val createResult: MutableLiveData<Boolean> = MutableLiveData()

    val deleteResult: MutableLiveData<Boolean> = MutableLiveData()

    val updateResult: MutableLiveData<Boolean> = MutableLiveData()

    val completeResult: MutableLiveData<Boolean> = MutableLiveData()

    val gameListLiveData: MutableLiveData<Resource<BaseList<List<GameListResponse>>>> = MutableLiveData()

    val gameItemsLiveData: MutableLiveData<List<GameItemResponse>> = MutableLiveData()

    fun fetchWorkouts() {
        viewModelScope.launch {
            trainingListLiveData.postValue(Resource.loading(null))
            // Cached rows are posted before the network call, so the screen has content even if
            // the request fails or is slow.
            val localData = workoutRepository.queryRepos()
            trainingListLiveData.postValue(Resource.success(localData))
            val result = workoutRepository.workoutList()
            if (result.isSuccess()) {
                result.data?.training_list?.forEach {
                    // Subtitle is the count followed by the localized word, so a number of 5 gives
                    // 5 and then that string.
                    it.subtitle = "${it.number}${getString(R.string.workout)}"
                    // index fixes the display order: official 0, community 1, favorite 2, created
                    // 3. Types outside these four keep whatever index they arrived with.
                    when (it.training_type) {
                        WorkoutType.OFFICIAL.type -> {
                            it.title = getString(R.string.featured_by_Mobi)
                            it.index = 0
                            it.image_list = arrayListOf<String>().apply {
                                add("http://static.assets.example/image_logo.png")
                            }
                        }
                        // Community entries keep their own image_list and are filtered out below,
                        // so their title and index never reach the cached list.
                        WorkoutType.SHARE.type -> {
                            it.title = getString(R.string.from_the_community)
                            it.index = 1
                        }
                        WorkoutType.FAVORITE.type -> {
                            it.title = getString(R.string.my_favorite)
                            it.index = 2
                            it.image_list = arrayListOf<String>().apply {
                                add("http://static.assets.example/icon_workout_favorite.png")
                            }
                        }
                        WorkoutType.CREATED.type -> {
                            it.title = getString(R.string.my_creation)
                            it.index = 3
                            it.image_list = arrayListOf<String>().apply {
                                add("http://static.assets.example/icon_workout_creation.png")
                            }
                        }
                    }
                }
                result.data?.training_list?.let {
                    trainingList.clear()
                    // Community workouts are left out of the cached list
                    trainingList.addAll(it
                        .filter { bean ->
                            bean.training_type != WorkoutType.SHARE.type
                        }
                        .sortedBy {
                            // Sorting after the filter turns, for example, CREATED, OFFICIAL,
                            // SHARE, FAVORITE into OFFICIAL, FAVORITE, CREATED.
                            it.index
                        })
                    // The local store is replaced with the same list that is posted next, so the
                    // following fetch first shows this result.
                    workoutRepository.clearAndInsertNewData(trainingList)
                    trainingListLiveData.postValue(Resource.success(trainingList))
                }
            }
        }
    }

    /**
     * Unlike fetchWorkoutDetail, this has no connectivity check and uses viewModelScope directly,
     * so no failure handler is attached here.
     */
    fun fetchWorkoutListDetail(request: TrainingRequest) {
        viewModelScope.launch {
            workoutListDetailLiveData.postValue(Resource.loading(null))
            val result = workoutRepository.workoutListDetail(request)
            if (result.isSuccess()) {
                workoutListDetailLiveData.postValue(Resource.success(result.data))
            } else {
                workoutListDetailLiveData.postValue(Resource.error("", null))
            }
        }
    }

    fun fetchWorkoutDetail(request: TrainingRequest) {
        // The first block runs on failure and posts an error built from its argument's message, or
        // an empty string when that message is null.
        launch({
            workoutDetailLiveData.postValue(Resource.error(it.message ?: "", null))
        }) {
            workoutDetailLiveData.postValue(Resource.loading(null))
            // When offline, this posts the localized no-connection message and returns before any
            // repository call.
            if (!isConnectNetwork()) {
                workoutDetailLiveData.postValue(Resource.error(Utils.getApp().getString(R.string.no_internet_connection), null))
                return@launch
            }
            val result = workoutRepository.workoutDetail(request)
            // A result that is not a success posts an error with an empty message.
            if (result.isSuccess()) {
                workoutDetailLiveData.postValue(Resource.success(result.data))
            } else {
                workoutDetailLiveData.postValue(Resource.error("", null))
            }
        }
    }

    fun fetchCollect(request: TrainingRequest) {
        viewModelScope.launch {
            val result = workoutRepository.collect(request)
            collectResult.postValue(result.isSuccess())
        }
    }

    fun createWorkout(request: CreateWorkoutRequest) {
        viewModelScope.launch {
            val result = workoutRepository.createWorkout(request)
            createResult.postValue(result.isSuccess())
        }
    }

    fun updateWorkout(request: CreateWorkoutRequest) {
        viewModelScope.launch {
            val result = workoutRepository.updateWorkout(request)
            updateResult.postValue(result.isSuccess())
        }
    }

    fun deleteWorkout(request: TrainingRequest) {
        viewModelScope.launch {
            val result = workoutRepository.deleteWorkout(request)
            deleteResult.postValue(result.isSuccess())
        }
    }

    fun completeWorkout(request: TrainingRequest) {
        viewModelScope.launch {
            val result = workoutRepository.completeWorkout(request)
            completeResult.postValue(result.isSuccess())
        }
    }

    fun fetchGames() {
        viewModelScope.launch {
            gameListLiveData.postValue(Resource.loading(null))
            // The same offline check as in fetchWorkoutDetail, so gameList is never called without
            // a connection.
            if (!isConnectNetwork()) {
                gameListLiveData.postValue(Resource.error(Utils.getApp().getString(R.string.no_internet_connection), null))
                return@launch
            }
            val result = workoutRepository.gameList()
            // A result that is not a success posts an error with an empty message.
            if (result.isSuccess()) {
                gameListLiveData.postValue(Resource.success(result.data))
            } else {
                gameListLiveData.postValue(Resource.error("", null))
            }
        }
    }

    fun fetchGameInfo(gameId: Int) {
        launch({
            // On failure the page state becomes -1, the same value as an unsuccessful result.
            pageState.set(-1)
        }) {
            // -3 is set before the request only when the state is not already 1, so a page that
            // loaded once stays at 1 while it refreshes.
            if (pageState.get() != 1)
                pageState.set(-3)
            if (!isConnectNetwork()) {
                // -4 is set when there is no connection, and the request is skipped.
                pageState.set(-4)
                return@launch
            }
            val result = workoutRepository.gameTypeInfo(gameId)
            if (result.isSuccess()) {
                pageState.set(1)
                // Items are posted only when data is present. A success with null data still sets
                // state 1 but leaves gameItemsLiveData unchanged.
                result.data?.let {
                    gameItemsLiveData.postValue(it.list)
                }
            } else {
                pageState.set(-1)
            }
        }
    }
}
