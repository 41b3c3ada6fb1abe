/*
 * Runs a competition room screen that creates or loads a room through CompetitionViewModel, shows
 * its player slots in a RecyclerView, and keeps members in step through group CMD messages with
 * the "match_sync" action. On join, ready and leave messages, only the device whose user is the
 * room creator acts: it edits userList, saves the room JSON with updateRoom and broadcasts a
 * "synced" message carrying the whole room, which receivers apply wholesale. In this file a
 * departed or kicked player's slot is overwritten with User(position = index) rather than removed,
 * and join fills the first slot whose mobi_id is 0, so position matches index. A "start" message
 * hands the room to the main sport screen, and exiting either closes the room, passes ownership to
 * another real user, or just leaves the group.
 */
package com.jalmezo.sport.ui.competition

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.format
import com.garvefen.base.ext.toJson
import com.garvefen.im_interface.ImBus
import com.garvefen.result.data.response.RoomSync
import com.garvefen.sport.data.response.CompetitionItemResponse
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.jalmezo.base.ext.convertDistance
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.getUnitDistance
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CreateRoomRequest
import com.jalmezo.sport.data.api.request.RoomIdRequest
import com.jalmezo.sport.data.api.request.UpdateRoomRequest
import com.jalmezo.sport.data.api.response.NewRoomBean
import com.jalmezo.sport.ui.vm.CompetitionViewModel
import com.jalmezo.sport.util.EMCompetitionManger
import app.sport.competition.CompetitionDialog
import app.sport.competition.CompetitionRoomObserver
import app.sport.competition.GroupIdObserver
import app.sport.competition.InjectableCompetitionRoomActivity
import app.sport.competition.InviteMemberDialog
import app.sport.competition.RoomFinishObserver
import app.sport.competition.RoomUserAdapter
import app.chat.callback.ChatRoomListenerHolder
import app.chat.callback.GroupLeaveCallback
import app.chat.callback.LeaveRoomCallback
import kotlinx.android.synthetic.main.activity_room_new.*
import unnamed.RoomResultObserver

/**
 * Opened through ARouter by this path; the extras read in initView (from_activity,
 * competition_type, groupId, competition_bean) are its inputs.
 */
@Route(path = "/sport/competition_room")
class CompetitionRoomActivity : InjectableCompetitionRoomActivity(), View.OnClickListener,
    ChatRoomListenerHolder.RoomLeaveListener {
    /**
     * Picks both the setup branch in initView and the create-or-load call in initData; a value
     * other than 0, 1 or 2 runs neither.
     */
    @JvmField
    var fromActivity = 0
    /**
     * Set from the competition_type extra for 0 and 2, or from competitionBean.id for 1, and
     * handed to inviteDialog as gameType.
     */
    var competitionType = 0
    /**
     * Filled only when fromActivity is 1; otherwise it keeps its default instance.
     */
    private var competitionBean = CompetitionItemResponse()
    @JvmField
    var roomBean = NewRoomBean()
    /**
     * Serves both as the room id sent to the view model and as the IM group that messages are sent
     * to and filtered by; exit and back treat an empty value as nothing to leave.
     */
    @JvmField
    var groupId = ""
    /**
     * Never reassigned in this file: handlers only set slots, or clear and refill it, so the
     * adapter built from it below keeps the same list.
     */
    @JvmField
    var userList: MutableList<NewRoomBean.User> = mutableListOf()
    /**
     * After every slot change the handlers set ownerId from roomBean.creator_id and call
     * notifyDataSetChanged.
     */
    @JvmField
    val userAdapter = RoomUserAdapter(userList)
    private lateinit var inviteDialog: InviteMemberDialog
    /**
     * Set by refreshStartButton to the same object it stores in userList, so toggling is_ready on
     * it also changes that list entry.
     */
    private var currentUser = NewRoomBean.User()
    /**
     * Rebuilt from scratch on each invite click so ids do not pile up across clicks.
     */
    private var invitedIds: MutableList<Int> = arrayListOf()
    private val viewModel: CompetitionViewModel by viewModels()
    /**
     * One dialog reused for kick (type 0), exit (1), the sync notice (2) and starting with unready
     * players (3); each use sets the type and its callback.
     */
    private val confirmDialog = CompetitionDialog()
    /**
     * Set to true once the creator starts the match, with or without the confirm dialog.
     */
    @JvmField
    var competitionStarted = false

    override fun getLayoutId() = R.layout.activity_room_new

    @SuppressLint("SetTextI18n")
    override fun initView() {
        fromActivity = intent.getIntExtra("from_activity", 0)
        // 1 creates a new room, 0 and 2 open an existing one by its group id
        when (fromActivity) {
            0, 2 -> {
                competitionType = intent.getIntExtra("competition_type", 0)
                groupId = intent.getStringExtra("groupId") ?: ""
            }
            1 -> {
                // The !! makes competition_bean mandatory in this branch; a missing extra throws.
                competitionBean =
                    intent.getParcelableExtra("competition_bean")!!
                competitionType = competitionBean.id
                // The title uses the local nickname because in this branch the local user is the
                // one creating the room.
                tv_room_title.text = String.format(
                    getString(R.string.sport_whose_competition), getPreference().nickname()
                )
                // The distance is converted to the user's unit, formatted to two decimals, and
                // shown with the unit label.
                tv_competition_type.text = String.format(
                    getString(R.string.sport_competition_type,
                        (competitionBean.distance.convertDistance().format(2)),
                        getUnitDistance())
                )
            }
        }
        // Created once; its groupId, id list and roomStatus are refreshed on every invite click.
        inviteDialog = InviteMemberDialog().also {
            it.gameType = competitionType
        }
        rv_competition_list.adapter = userAdapter
        rv_competition_list.layoutManager = LinearLayoutManager(this)
        // Registers this activity so onLeave can close it when the room is left.
        ChatRoomListenerHolder.setRoomLeaveListener(this)
        tv_invite.setOnClickListener(this)
        im_exit.setOnClickListener(this)
        tv_start_competition.setOnClickListener(this)
        userAdapter.onAvatarClick = { _, _ ->

        }
        // Kick flow: confirm, empty the player's slot, save the room, notify the group, then
        // remove the player from the IM group under the "mobi_id_<id>" name.
        userAdapter.onKickOutClick = { _, user ->
            confirmDialog.setType(0, user.nickname)
            confirmDialog.showNow(supportFragmentManager, "javaClass")
            confirmDialog.confirmCallback = {
                kotlin.run {
                    // The matching slot is overwritten with an empty User at the same index
                    // instead of removed, so the slot count and every other position stay
                    // unchanged.
                    val iterator = userList.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        if (iterator.next().mobi_id == user.mobi_id) {
                            userList[index] =
                                NewRoomBean.User(position = index)
                            break
                        }
                        index++
                    }
                    // This assigns userList itself to roomBean.user_list, so the two name one list
                    // object until roomBean is next replaced.
                    viewModel.updateRoom(UpdateRoomRequest(groupId,
                        roomBean.also {
                            it.user_list = userList
                            it.number_of_joined = countJoinedUsers(userList)
                        }.toJson()))
                    // The "kick" command carries the updated room and the kicked id; the kicked
                    // member leaves, the others adopt the room.
                    val msg =
                        EMMessage.createSendMessage(EMMessage.Type.CMD)
                    msg.chatType = EMMessage.ChatType.GroupChat
                    val cmdBody = EMCmdMessageBody("match_sync")
                    msg.setAttribute("cmd", "kick")
                    msg.setAttribute("groupID", groupId)
                    msg.setAttribute("info", roomBean.toJson())
                    msg.setAttribute("mobi_id", user.mobi_id)
                    msg.to = groupId
                    msg.addBody(cmdBody)
                    EMClient.getInstance().chatManager().sendMessage(msg)
                    userAdapter.ownerId = roomBean.creator_id
                    userAdapter.notifyDataSetChanged()
                    EMCompetitionManger.kickOutRoom(groupId, "mobi_id_${user.mobi_id}")
                }
            }
        }
        viewModel.errorMessage.observe(this, RoomFinishObserver(this))
        viewModel.groupIdLiveData.observe(this, GroupIdObserver(this))
        viewModel.competitionInfoLiveData.observe(this, CompetitionRoomObserver(this))
        viewModel.finishResult.observe(this, RoomResultObserver(0, this))
        viewModel.updateResult.observe(this, RoomResultObserver(1, this))
        // Every IM message passes through here; only CMD messages whose groupID attribute equals
        // this room's groupId get past the two checks below.
        ImBus.receive(this, EMMessage::class.java, {
            if (it.body !is EMCmdMessageBody) return@receive
            if (groupId != it.getStringAttribute("groupID", null)) {
                return@receive
            }
            it.getStringAttribute("cmd", null)?.let { cmd ->
                when (cmd) {
                    "join" -> {
                        // Only the creator's device handles join, so a single device edits and
                        // saves the slot list.
                        if (getPreference().mobiId() != roomBean.creator_id) return@receive
                        val userInfo = it.getStringAttribute("info")
                        val user = Gson().fromJson(userInfo,
                            RoomSync.User::class.java)
                        // A user already in a slot is rewritten in place at its stored position,
                        // which relies on position equaling index; e.g. user 42 in slot 3 joining
                        // again rewrites userList[3] and resets is_owner to 0.
                        userList.firstOrNull { it.mobi_id == user.mobi_id }?.let { it1 ->
                            userList[it1.position] =
                                NewRoomBean.User(user.nickname,
                                    user.head_img_path,
                                    user.mobi_id,
                                    it1.position,
                                    user.real,
                                    user.section,
                                    user.value,
                                    user.duration,
                                    is_ready = user.is_ready,
                                    is_owner = 0)
                        } ?: kotlin.run {
                            // Otherwise the first slot with mobi_id 0 is filled; with no empty
                            // slot nothing is added, yet the room is still saved and broadcast
                            // below.
                            var index = 0
                            val iterator = userList.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().mobi_id == 0) {
                                    userList[index] =
                                        NewRoomBean.User(user.nickname,
                                            user.head_img_path,
                                            user.mobi_id,
                                            index,
                                            user.real,
                                            user.section,
                                            user.value,
                                            user.duration,
                                            is_ready = user.is_ready,
                                            is_owner = 0)
                                    break
                                }
                                index++
                            }
                        }
                        //更新本地 更新服务器数据 发送房间信息
                        viewModel.updateRoom(UpdateRoomRequest(groupId,
                            roomBean.also {
                                it.user_list = userList
                                it.number_of_joined = countJoinedUsers(userList)
                            }.toJson()))

                        // Broadcasting "synced" with the full room lets every member replace its
                        // list rather than merge changes.
                        val msg =
                            EMMessage.createSendMessage(EMMessage.Type.CMD)
                        msg.chatType = EMMessage.ChatType.GroupChat
                        val cmdBody = EMCmdMessageBody("match_sync")
                        msg.setAttribute("cmd", "synced")
                        msg.setAttribute("groupID", groupId)
                        msg.setAttribute("info", roomBean.toJson())
                        msg.to = groupId
                        msg.addBody(cmdBody)
                        EMClient.getInstance().chatManager().sendMessage(msg)

                        userAdapter.ownerId = roomBean.creator_id
                        userAdapter.notifyDataSetChanged()
                    }
                    "ready" -> {
                        // Only the creator's device processes ready toggles; others learn the
                        // result from the following "synced".
                        if (getPreference().mobiId() != roomBean.creator_id) return@receive
                        //更新本地数据
                        val userInfo = it.getStringAttribute("info")
                        val user = Gson().fromJson(userInfo,
                            RoomSync.User::class.java)
                        // Only is_ready is copied; an id not found in the list changes nothing,
                        // but the room is still saved and broadcast.
                        var index = 0
                        val iterator = userList.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().mobi_id == user.mobi_id) {
                                userList[index].apply {
                                    is_ready = user.is_ready
                                }
                                break
                            }
                            index++
                        }
                        viewModel.updateRoom(UpdateRoomRequest(groupId,
                            roomBean.also {
                                it.user_list = userList
                                it.number_of_joined = countJoinedUsers(userList)
                            }.toJson()))
                        val msg =
                            EMMessage.createSendMessage(EMMessage.Type.CMD)
                        msg.chatType = EMMessage.ChatType.GroupChat
                        val cmdBody = EMCmdMessageBody("match_sync")
                        msg.setAttribute("cmd", "synced")
                        msg.setAttribute("groupID", groupId)
                        msg.setAttribute("info", roomBean.toJson())
                        msg.to = groupId
                        msg.addBody(cmdBody)
                        EMClient.getInstance().chatManager().sendMessage(msg)

                        userAdapter.ownerId = roomBean.creator_id
                        userAdapter.notifyDataSetChanged()
                    }
                    "start" -> {
                        // Local roomBean and userList shadow the fields here, so the activity
                        // state is left untouched before it finishes.
                        val room = it.getStringAttribute("info")
                        val roomBean = Gson().fromJson(room, NewRoomBean::class.java)
                        val userList = mutableListOf<NewRoomBean.User>()
                        // Positions become 1-based and empty slots are dropped; e.g. players at 0
                        // and 2 of five slots become a two-item list with positions 1 and 3.
                        roomBean.user_list.forEach { users -> users.position = users.position + 1 }
                        userList.addAll(roomBean.user_list.filter { it.mobi_id != 0 })
                        roomBean.user_list = userList
                        // The main screen receives the trimmed room as JSON, the creator name as
                        // the title and sport mode 3.
                        ARouter.getInstance().build("/sport/main")
                            .withString("extra_title", roomBean.creator_name)
                            .withBoolean("is_rowing_skill_mode", false)
                            .withString("extra_competition_room_str", roomBean.toJson())
                            .withInt("extra_sport_mode", 3)
                            .navigation()
                        finish()
                    }
                    "leave" -> {
                        // Only the creator's device clears the leaving player's slot, in the same
                        // way a kick does.
                        if (getPreference().mobiId() != roomBean.creator_id) return@receive
                        val mobiId = it.getIntAttribute("mobi_id")
                        var index = 0
                        val iterator = userList.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().mobi_id == mobiId) {
                                userList[index] =
                                    NewRoomBean.User(position = index)
                                break
                            }
                            index++
                        }
                        viewModel.updateRoom(UpdateRoomRequest(groupId,
                            roomBean.also {
                                it.user_list = userList
                                it.number_of_joined = countJoinedUsers(userList)
                            }.toJson()))
                        val msg =
                            EMMessage.createSendMessage(EMMessage.Type.CMD)
                        msg.chatType = EMMessage.ChatType.GroupChat
                        val cmdBody = EMCmdMessageBody("match_sync")
                        msg.setAttribute("cmd", "synced")
                        msg.setAttribute("groupID", groupId)
                        msg.setAttribute("info", roomBean.toJson())
                        msg.to = groupId
                        msg.addBody(cmdBody)
                        EMClient.getInstance().chatManager().sendMessage(msg)
                        userAdapter.ownerId = roomBean.creator_id
                        userAdapter.notifyDataSetChanged()
                    }
                    "synced" -> {
                        val room = it.getStringAttribute("info")
                        // roomBean is replaced before userList is cleared: after an update
                        // roomBean.user_list can be the userList object itself, and clearing first
                        // would empty both.
                        roomBean = Gson().fromJson(room, NewRoomBean::class.java)
                        userList.clear()
                        userList.addAll(roomBean.user_list)
                        // The notice dialog type 2 is shown only when the received room names the
                        // local user as creator.
                        if (roomBean.creator_id == getPreference().mobiId()) {
                            confirmDialog.setType(2)
                            confirmDialog.showNow(supportFragmentManager, "javaClass")
                            confirmDialog.knowCallback = {}
                        }
                        // Passes the field itself, which refreshStartButton also writes into by
                        // position.
                        refreshStartButton(userList)
                        userAdapter.ownerId = roomBean.creator_id
                        userAdapter.notifyDataSetChanged()
                    }
                    "update" -> {
                        // "update" carries no room data, so the room is reloaded from the server.
                        viewModel.loadCompetitionInfo(groupId)
                    }
                    "kick" -> {
                        val room = it.getStringAttribute("info")
                        val mobiId = it.getIntAttribute("mobi_id", 0)
                        // The kicked member leaves the IM group and closes; others adopt the room
                        // sent with the command.
                        if (mobiId == getPreference().mobiId()) {
                            EMClient.getInstance().groupManager()
                                .asyncLeaveGroup(groupId, LeaveRoomCallback())
                            finish()
                        } else {
                            roomBean = Gson().fromJson(room, NewRoomBean::class.java)
                            userList.clear()
                            userList.addAll(roomBean.user_list)
                            userAdapter.ownerId = roomBean.creator_id
                            userAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    /**
     * Counts occupied slots; e.g. [A, empty, B, empty, empty] gives 2.
     */
    private fun countJoinedUsers(userList: MutableList<NewRoomBean.User>) =
        userList.filter { it.mobi_id != 0 }.size

    /**
     * Runs after initView, so fromActivity, groupId and competitionBean are already read from the
     * intent.
     */
    override fun initData() {
        when (fromActivity) {
            // Creating the room sends the device type and competition id and passes
            // competitionBean along to the view model.
            1 -> viewModel.createRoom(CreateRoomRequest(getPreference().getDeviceType(),
                5, "match", competitionBean.id), competitionBean)
            2 -> viewModel.loadCompetitionInfo(groupId)
            0 -> viewModel.loadCompetitionInfo(groupId)
            else -> {}
        }
    }

    /**
     * Handles exit, start or ready, and invite clicks; onKeyDown also routes the back key here
     * with im_exit.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_exit -> {
                confirmDialog.setType(1)
                confirmDialog.showNow(supportFragmentManager, "javaClass")
                confirmDialog.confirmCallback = {
                    if (groupId.isEmpty() || userList.size == 0) {
                        finish()
                    } else {
                        exitRoom()
                    }
                }
                //退出房间
            }
            R.id.tv_start_competition -> {
                // The same button starts the match for the creator and toggles ready for everyone
                // else.
                if (roomBean.creator_id == getPreference().mobiId()) {
                    //检查是否所有人都已经准备好
                    val users =
                        userList.filter { it.mobi_id != roomBean.creator_id && it.mobi_id != 0 && it.is_ready == 0 }
                    if (users.isEmpty()) {
                        // Status 1 is only saved through updateRoom here; no "start" message is
                        // sent from this method.
                        roomBean.status = 1
                        competitionStarted = true
                        viewModel.updateRoom(UpdateRoomRequest(groupId, roomBean.toJson()))
                    } else {
                        confirmDialog.setType(3)
                        confirmDialog.showNow(supportFragmentManager, "javaClass")
                        confirmDialog.confirmCallback = {
                            competitionStarted = true
                            roomBean.status = 1
                            viewModel.updateRoom(UpdateRoomRequest(groupId, roomBean.toJson()))
                        }
                    }
                } else {
                    //准备
                    currentUser.apply {
                        // Toggles between 0 and 1 on the shared currentUser object; the button
                        // text changes only when the creator's "synced" comes back through
                        // refreshStartButton.
                        is_ready = if (is_ready != 0) 0 else 1
                    }
                    val msg =
                        EMMessage.createSendMessage(EMMessage.Type.CMD)
                    msg.chatType = EMMessage.ChatType.GroupChat
                    val cmdBody = EMCmdMessageBody("match_sync")
                    msg.setAttribute("cmd", "ready")
                    msg.setAttribute("groupID", groupId)
                    msg.setAttribute("info", currentUser.toJson())
                    msg.to = groupId
                    msg.addBody(cmdBody)
                    EMClient.getInstance().chatManager().sendMessage(msg)
                }
            }
            R.id.tv_invite -> {
                // Invites are allowed only while fewer than 5 slots are joined, the same threshold
                // refreshStartButton uses to grey out the invite text.
                if (roomBean.number_of_joined < 5) {
                    //邀请新队伍
                    invitedIds.clear()
                    userList.forEach {
                        if (it.mobi_id != 0) {
                            invitedIds.add(it.mobi_id)
                        }
                    }
                    inviteDialog.apply {
                        this.groupId = this@CompetitionRoomActivity.groupId
                        this.userIdList = invitedIds
                        // roomStatus receives the creator id, as the code assigns it.
                        this.roomStatus = roomBean.creator_id
                    }.showNow(supportFragmentManager, "javaClass")
                }
            }
        }
    }

    /**
     * Chooses how the local user leaves: close the room, hand over ownership, or only leave the
     * group.
     */
    private fun exitRoom() {
        // A local user with no slot has nothing to leave on the server, so the screen just closes.
        if (userList.count { it.mobi_id == getPreference().mobiId() } == 0) {
            finish()
        } else {
            // With fewer than two users whose real is 1, the owner closes the whole room instead
            // of passing it on.
            if (userList.filter { it.real == 1 }.count() < 2) {
                // the owner closes the room, anyone else only leaves it
                val owner = userList.firstOrNull { it.is_owner == 1 }
                if (owner != null && owner.mobi_id == getPreference().mobiId()) {
                    // The return keeps the owner from also sending "leave" after closing the room.
                    viewModel.finishRoom(RoomIdRequest(groupId))
                    return
                }
                val msg =
                    EMMessage.createSendMessage(EMMessage.Type.CMD)
                msg.chatType = EMMessage.ChatType.GroupChat
                val cmdBody = EMCmdMessageBody("match_sync")
                msg.setAttribute("cmd", "leave")
                msg.setAttribute("groupID", groupId)
                msg.setAttribute("mobi_id", getPreference().mobiId())
                msg.to = groupId
                msg.addBody(cmdBody)
                EMClient.getInstance().chatManager().sendMessage(msg)
                // The group is left asynchronously; this method does not finish the activity,
                // onLeave does that.
                EMClient.getInstance().groupManager().asyncLeaveGroup(groupId, LeaveRoomCallback())
            } else {
                //owner
                val unboundUser =
                    userList.filter { it.real == 1 }.first { it.is_owner == 0 }
                // Ownership is handed over only when the local user is the recorded creator;
                // otherwise it leaves like a member.
                if (currentUser.mobi_id == roomBean.creator_id) {
                    var index = 0
                    // Assigning with set keeps the list size, so replacing slots inside forEach
                    // does not break the iteration.
                    userList.forEach {
                        if (roomBean.creator_id == it.mobi_id) {
                            userList[index] =
                                NewRoomBean.User(position = index)
                        }
                        if (unboundUser.mobi_id == it.mobi_id) {
                            // The successor's slot is marked owner so refreshStartButton shows it
                            // the start button after the sync.
                            userList[index].is_owner = 1
                        }
                        index++
                    }
                    // Creator fields are switched to the successor before saving, so server and
                    // broadcast carry the new owner.
                    roomBean.apply {
                        creator_id = unboundUser.mobi_id
                        creator_name = unboundUser.nickname
                        avatar = unboundUser.head_img_path
                        user_list = userList
                        number_of_joined = countJoinedUsers(userList)
                    }
                    // The room is saved and broadcast before the IM group owner changes, so
                    // members learn the new creator first.
                    viewModel.updateRoom(UpdateRoomRequest(groupId, roomBean.toJson()))
                    val msg =
                        EMMessage.createSendMessage(EMMessage.Type.CMD)
                    msg.chatType = EMMessage.ChatType.GroupChat
                    val cmdBody = EMCmdMessageBody("match_sync")
                    msg.setAttribute("cmd", "synced")
                    msg.setAttribute("groupID", groupId)
                    msg.setAttribute("info", roomBean.toJson())
                    msg.to = groupId
                    msg.addBody(cmdBody)
                    EMClient.getInstance().chatManager().sendMessage(msg)

                    //移交owner
                    EMClient.getInstance().groupManager()
                        .asyncChangeOwner(groupId, "mobi_id_${unboundUser.mobi_id}",
                            GroupLeaveCallback(groupId))
                    userAdapter.ownerId = roomBean.creator_id
                    userAdapter.notifyDataSetChanged()
                } else {
                    // A non-creator only announces its leave; the creator's device clears its slot
                    // and rebroadcasts.
                    val msg =
                        EMMessage.createSendMessage(EMMessage.Type.CMD)
                    msg.chatType = EMMessage.ChatType.GroupChat
                    val cmdBody = EMCmdMessageBody("match_sync")
                    msg.setAttribute("cmd", "leave")
                    msg.setAttribute("groupID", groupId)
                    msg.setAttribute("mobi_id", getPreference().mobiId())
                    msg.to = groupId
                    msg.addBody(cmdBody)
                    EMClient.getInstance().chatManager().sendMessage(msg)
                    EMClient.getInstance().groupManager()
                        .asyncLeaveGroup(groupId, LeaveRoomCallback())
                }
            }
        }
    }

    /**
     * Redraws the invite colour and the start or ready button from the local user's slot, and
     * re-stores that slot into userList.
     */
    fun refreshStartButton(userList: MutableList<NewRoomBean.User>) {
        // Invite text is black below 5 joined and black_03 at 5 or more.
        tv_invite.setTextColor(
            if (roomBean.number_of_joined < 5) ContextCompat.getColor(this, R.color.black) else ContextCompat.getColor(
                this, R.color.black_03))
        // The parameter shadows the field, hence the qualified this to write into the activity's
        // list.
        userList.forEach { user ->
            if (user.mobi_id != 0 && user.mobi_id == getPreference().mobiId()) {
                currentUser = user
                // Stores the same object in userList at its position so later toggles on
                // currentUser change the list entry.
                this@CompetitionRoomActivity.userList[user.position] = user
                // Owner: selected white "start match"; ready member: unselected black_03
                // "already"; not-ready member: selected white "ready".
                if (user.is_owner == 1) {
                    tv_start_competition.isSelected = true
                    tv_start_competition.text = getString(R.string.start_match)
                    tv_start_competition.setTextColor(ContextCompat.getColor(this, R.color.white))
                } else {
                    if (user.is_ready == 1) {
                        tv_start_competition.setTextColor(ContextCompat.getColor(this, R.color.black_03))
                        tv_start_competition.text = getString(R.string.already)
                        tv_start_competition.isSelected = false
                    } else {
                        tv_start_competition.setTextColor(ContextCompat.getColor(this, R.color.white))
                        tv_start_competition.isSelected = true
                        tv_start_competition.text = getString(R.string.ready)
                    }
                }
            }
        }
    }

    /**
     * Back is consumed: with no group or no slots it closes directly, otherwise it shows the same
     * exit confirm as the exit icon.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (groupId.isEmpty() || userList.size == 0) {
                finish()
            } else {
                onClick(im_exit)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Called through ChatRoomListenerHolder after this activity registered itself in initView.
     */
    override fun onLeave() {
        finish()
    }
}
