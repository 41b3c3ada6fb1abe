/*
 * Holds the observable state for the competition screens and starts each server call through the
 * base launch extension. Most methods hand their arguments to a continuation object that calls
 * competitionService and posts the result back into this model's LiveData fields.
 * loadCompetitionInfo and updateRoom make their call inline instead. Results reach observers
 * through postValue, so they arrive later on the main thread. currentGroupId is shared state: room
 * creation writes it and then reads it to reload the room's info.
 */
package com.jalmezo.sport.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.base.StateLiveData
import com.garvefen.sport.data.response.CompetitionItemResponse
import com.garvefen.sport.ui.main.competition.service.CompetitionService
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.sport.data.api.request.CreateRoomRequest
import com.jalmezo.sport.data.api.request.DeviceTypeRequest
import com.jalmezo.sport.data.api.request.RoomIdRequest
import com.jalmezo.sport.data.api.request.RoomListRequest
import com.jalmezo.sport.data.api.request.UpdateRoomRequest
import com.jalmezo.sport.data.api.response.EMCompetitionInfo
import com.jalmezo.sport.data.api.response.FollowingItem
import com.jalmezo.sport.data.api.response.GroupIdResponse
import com.jalmezo.sport.data.api.response.NewRoom
import com.jalmezo.sport.data.api.response.RobotResponse

class CompetitionViewModel(val competitionService: CompetitionService) : ViewModel() {

    // --- LiveData 定义 (保持在类的开头) ---
    val competitionListState = StateLiveData<List<CompetitionItemResponse>>()
    val roomListState = StateLiveData<List<NewRoom>>()
    val friendsLiveData = MutableLiveData<List<FollowingItem>>()
    val robotUsersLiveData = MutableLiveData<List<RobotResponse.User>>()
    val groupIdLiveData = MutableLiveData<GroupIdResponse>()
    /**
     * UploadContinuation reads this as the score it sends, and nothing here writes it, so it is
     * null until some other code sets it.
     */
    val scoreValue = MutableLiveData<Double>()
    val competitionInfoLiveData = MutableLiveData<EMCompetitionInfo>()
    val errorMessage = MutableLiveData<String>()
    val finishResult = MutableLiveData<Boolean>()
    val uploadResult = MutableLiveData<Boolean>()
    val updateResult = MutableLiveData<Boolean>()

    /**
     * Stays empty until createRoom gets a response carrying a group_id. CreateRoomContinuation
     * then writes it and reads it back to reload the competition info.
     */
    var currentGroupId: String = "" // 初始化默认值

    // --- 方法 (详情见下文) ---

    fun fetchCompetitionList(request: DeviceTypeRequest) {
        launch {
            FetchCompetitionListContinuation(this@CompetitionViewModel, request).execute()
        }
    }
    fun fetchFriends(pageNumRequest: PageNumRequest, competitionType: Int) {
        launch {
            FetchFriendsContinuation(this@CompetitionViewModel, pageNumRequest, competitionType).execute()
        }
    }

    fun loadCompetitionInfo(groupId: String) {
        launch {
            val response = competitionService.competitionInfo(RoomIdRequest(groupId))
            competitionInfoLiveData.postValue(response.data)
        }
    }
    fun fetchRoomList(roomListRequest: RoomListRequest) {
        launch {
            FetchRoomListContinuation(this@CompetitionViewModel, roomListRequest).execute()
        }
    }
    fun fetchRobotList(competitionType: Int) {
        launch {
            FetchRobotListContinuation(this@CompetitionViewModel, competitionType).execute()
        }
    }
    fun createRoom(request: CreateRoomRequest, bean: CompetitionItemResponse) {
        // This is the only launch here given a CreateRoomErrorHandler, so a failing createRoom
        // call is reported through errorMessage. The later update and info reload run in their own
        // launch without it.
        launch(
            errorHandler = CreateRoomErrorHandler(this)
        ) {
            CreateRoomContinuation(this@CompetitionViewModel, request, bean).execute()
        }
    }

    fun upload(section: List<Any>, type: Int) {
        launch {
            UploadContinuation(this@CompetitionViewModel, section, type).execute()
        }
    }
    fun finishRoom(request: RoomIdRequest) {
        launch {
            FinishRoomContinuation(this@CompetitionViewModel, request).execute()
        }
    }

    /**
     * Posts only the success flag of the response, not its data.
     */
    fun updateRoom(request: UpdateRoomRequest) {
        launch {
            val response = competitionService.update(request)
            updateResult.postValue(response.data.success)
        }
    }
}
