/*
 * Lists robot users fetched by CompetitionViewModel and lets the player invite them into a group,
 * either by tapping an item or by a random pick. Fetch results come back through
 * ShadowPlayerListObserver. updateUserList marks users whose mobi id is in invitedMobiIds and
 * rebuilds availableUsers, the pool for random picks. An invite sends a group CMD message carrying
 * the user as JSON, marks the user and rebuilds the list from allUsers. invitedMobiIds outlives
 * refreshes, so users invited earlier stay marked.
 */
package com.jalmezo.sport.ui.competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sport.competition.RobotUserAdapter
import app.sport.competition.ShadowPlayerBaseFragment
import app.sport.competition.ShadowPlayerListObserver
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.toJson
import com.garvefen.im_interface.ImBus
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.NewRoomBean
import com.jalmezo.sport.data.api.response.RobotResponse
import com.jalmezo.sport.ui.vm.CompetitionViewModel
import java.util.Random

class ShadowPlayerFragment : ShadowPlayerBaseFragment(), View.OnClickListener {

    /**
     * Defaults to 0 and is read both on view creation and on refresh.
     */
    @JvmField
    var pageIndex = 0

    private var selectedIndex = 0

    @JvmField
    var currentUserId = 0

    /**
     * Replaced in onViewCreated, so any reference taken earlier points at a discarded adapter.
     */
    @JvmField
    var adapter = RobotUserAdapter()

    private val viewModel by viewModels<CompetitionViewModel>()

    /**
     * Used both as the message recipient and as its groupID attribute. It is empty until assigned.
     */
    @JvmField
    var groupId = ""

    /**
     * Flags are only ever set, never cleared. For example, users with ids 5, 7 and 9 and
     * invitedMobiIds [7] give 7 flagged and availableUsers [5, 9]. The adapter still receives all
     * three.
     */
    fun updateUserList(users: List<RobotResponse.User>) {

        // apply returns the same list, so the flags are written onto the caller's user objects.
        val originalUsers = users.apply {
            forEach { robotUser ->
                invitedMobiIds.forEach { id ->
                    if (robotUser.mobi_id == id) {
                        robotUser.is_invite = true
                    }
                }
            }
        }
        availableUsers.clear()
        availableUsers.addAll(originalUsers.filter { !it.is_invite })
        adapter.setList(users)

    }

    private val availableUsers = mutableListOf<RobotResponse.User>()

    /**
     * inviteUser rebuilds both the pool and the adapter from this list, so it must hold the same
     * objects that are displayed.
     */
    @JvmField
    val allUsers = mutableListOf<RobotResponse.User>()

    private val random = Random()

    @JvmField
    var invitedMobiIds: MutableList<Int> = mutableListOf()

    /**
     * Builds the room entry from the user's fields, sends it, then marks the user and rebuilds the
     * lists.
     */
    private fun inviteUser(user: RobotResponse.User) {
        val roomUser = NewRoomBean.User(
            user.nickname, user.head_img_path, user.mobi_id, 0, 0, user.section, user.duration, user.duration,
            false, 1
        )

        val toChatAttr = groupId
        val userId = currentUserId
        // A group CMD message with action match_sync, cmd set to join and the user's room entry as
        // JSON in the info attribute.
        val message = EMMessage.createSendMessage(EMMessage.Type.CMD)
        message.chatType = EMMessage.ChatType.GroupChat
        message.setAttribute("cmd", "join")
        val cmd = EMCmdMessageBody("match_sync")
        message.setAttribute("groupID", toChatAttr)
        message.setAttribute("info", roomUser.toJson())
        message.to = toChatAttr
        message.addBody(cmd)
        // The IM server send is skipped when the stored mobi id equals currentUserId. ImBus always
        // receives the message.
        if (getPreference().getMobiId() != userId) {
            EMClient.getInstance().chatManager().sendMessage(message)
        }
        ImBus.send(message)

        // Setting the flag directly takes the user out of availableUsers even if the id is not yet
        // in invitedMobiIds.
        user.is_invite = true
        updateUserList(allUsers)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_random_join -> {
                if (availableUsers.size > 0) {
                    // nextInt(n) yields 0 to n-1. With 3 available users the pick is index 0, 1 or
                    // 2.
                    selectedIndex = random.nextInt(availableUsers.size)
                    val selectedUser = availableUsers[selectedIndex]
                    // Records the id in invitedMobiIds, as the item click does.
                    if (!invitedMobiIds.contains(selectedUser.mobi_id)) {
                        invitedMobiIds.add(selectedUser.mobi_id)
                    }
                    inviteUser(selectedUser)
                    // indexOf uses equals on allUsers. A result of -1 skips the row refresh.
                    val position = allUsers.indexOf(selectedUser)
                    if (position >= 0) {
                        adapter.notifyItemChanged(position)
                    }
                } else {
                    getString(R.string.no_people_invite).toast()
                }

            }

            R.id.tv_refresh -> {
                // pageIndex holds the room's competition type, which InviteMemberDialog sets.
                viewModel.fetchRobotList(pageIndex)
            }

            else -> {}
        }
    }

    /**
     * With a null parent, the root's layout_ attributes are not applied.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sport_shadow_player_fragment, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RobotUserAdapter()

        requireView().findViewById<RecyclerView>(R.id.rv_buddy).apply {
            adapter = this@ShadowPlayerFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        requireView().findViewById<TextView>(R.id.tv_random_join).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_refresh).setOnClickListener(this)

        // 在适配器的回调中处理用户点击事件
        adapter.onItemClickListener = { position, user ->
            if (!user.is_invite) {
                // 用户未被邀请过，可以邀请
                inviteUser(user)
                if (!invitedMobiIds.contains(user.mobi_id)) {
                    invitedMobiIds.add(user.mobi_id)
                }
                adapter.notifyItemChanged(position)
            }
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.robotUsersLiveData.observe(viewLifecycleOwner, ShadowPlayerListObserver(this))

        viewModel.fetchRobotList(pageIndex)
    }

}
