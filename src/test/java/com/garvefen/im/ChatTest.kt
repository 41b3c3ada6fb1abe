/*
 * Runs two members of one room, created by the owner through the competition service, and watches
 * what the app's IM layer delivers. The first test has the guest join with the app's
 * JoinRoomCallback, expects the owner to receive a single "join" command carrying the guest's user
 * info, and then expects a command sent after leaving the group to fail. The second test sends one
 * update over chat from the guest and puts the owner's own update straight on ImBus, and expects
 * both as CUpdateEvents in that order. JUnit builds a new instance, and so a new fixture, for each
 * test, and stop() tears it down.
 */
package com.garvefen.im

import app.chat.callback.ChatRoomListenerHolder
import app.chat.callback.JoinRoomCallback
import app.chat.callback.LeaveRoomCallback
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.im_interface.ImBus
import com.garvefen.im_interface.event.CUpdateEvent
import com.garvefen.result.data.response.RoomSync
import com.garvefen.sport.ui.main.competition.service.CompetitionService
import com.google.gson.Gson
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.jalmezo.sport.data.api.request.CreateRoomRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Two members of a room, each on a phone logged in to the chat stand-in through the app's IM layer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChatTest {
    private val f = ChatFixture()

    @After
    fun stop() = f.stop()

    /**
     * Switches to the owner first because the request is made as whichever member use() set last;
     * the !! fails the test if no group id comes back.
     */
    private fun room(owner: ChatFixture.Member): String = runBlocking {
        f.use(owner)
        f.retrofit.create(CompetitionService::class.java).createRoom(CreateRoomRequest(0, 5, "match", 1)).data!!.group_id!!
    }

    /**
     * Builds a group CMD message with the attributes the IM layer reads; "value" is set only when
     * one is given, so a "ready" command carries none.
     */
    private fun command(cmd: String, groupId: String, value: Int? = null): EMMessage {
        val message = EMMessage.createSendMessage(EMMessage.Type.CMD)
        message.chatType = EMMessage.ChatType.GroupChat
        message.setAttribute("cmd", cmd)
        message.setAttribute("groupID", groupId)
        value?.let { message.setAttribute("value", it) }
        message.to = groupId
        message.addBody(EMCmdMessageBody("match_sync"))
        return message
    }

    @Test
    fun lobbyCommandsPassBetweenMembersUntilOneLeaves() {
        val owner = f.member("olga")
        val guest = f.member("gus")
        val groupId = room(owner)
        // Listening starts before the join, so the join command is caught; the members' own
        // earlier setup messages are not recorded.
        val heard = f.heard(EMMessage::class.java)
        // Makes the guest current so that the join below is made by the guest.
        f.use(guest)
        // as the room screen joins a room that it opens
        EMClient.getInstance().groupManager().asyncJoinGroup(groupId, JoinRoomCallback(RoomSync.User(nickname = "gus", mobi_id = guest.mobi, real = 1), groupId))
        f.until { heard.any { it.getStringAttribute("cmd", null) == "join" } }
        // single() also requires that the join is the only message heard so far.
        val join = heard.single()
        // The "info" attribute holds the joining user as RoomSync.User JSON.
        assertEquals(guest.mobi, Gson().fromJson(join.getStringAttribute("info"), RoomSync.User::class.java).mobi_id)
        // RECEIVE shows the join reached the owner's side through the chat and is not a local
        // copy.
        assertEquals(EMMessage.Direct.RECEIVE, join.direct())

        var left = false
        // The listener is set before leaving, and left is checked right after the call returns
        // with no waiting, so the leave must report within the call.
        ChatRoomListenerHolder.setRoomLeaveListener { left = true }
        EMClient.getInstance().groupManager().asyncLeaveGroup(groupId, LeaveRoomCallback())
        assertTrue(left)
        // refused stays 0 on success; any error code from the send makes it non-zero.
        var refused = 0
        EMClient.getInstance().chatManager().sendMessage(command("ready", groupId).apply {
            setMessageStatusCallback(object : EMCallBack {
                override fun onSuccess() {}
                override fun onError(code: Int, error: String?) { refused = code }
                override fun onProgress(progress: Int, status: String?) {}
            })
        })
        assertTrue(refused != 0)
    }

    @Test
    fun eachSidesRaceDistanceReachesTheRaceScreen() {
        val owner = f.member("rita")
        val guest = f.member("ron")
        val groupId = room(owner)
        f.use(guest)
        // The joining user carries only a mobi id and the real flag.
        EMClient.getInstance().groupManager().asyncJoinGroup(groupId, JoinRoomCallback(RoomSync.User(mobi_id = guest.mobi, real = 1), groupId))
        // Only updates raised after this line are recorded.
        val updates = f.heard(CUpdateEvent::class.java)
        // what the race screen sends every 2 s: its distance to the group, and its own copy on ImBus
        EMClient.getInstance().chatManager().sendMessage(command("update", groupId, 420).apply { setAttribute("mobi_id", guest.mobi) })
        f.use(owner)
        ImBus.send(command("update", groupId, 380).apply { setAttribute("mobi_id", owner.mobi) })
        // Waits for both updates; the guest's comes first because it was sent first.
        f.until { updates.size == 2 }
        // The Int value 420 comes back as 420f, and the key is built from the mobi id: mobi 7
        // would give "mobi_id_7".
        assertEquals(CUpdateEvent(0f, guest.mobi, "mobi_id_${guest.mobi}", 420f), updates[0])
        assertEquals(owner.mobi, updates[1].mobi_id)
        assertEquals(380f, updates[1].value)
    }
}
