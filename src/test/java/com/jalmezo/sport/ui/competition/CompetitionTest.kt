/*
 * Each test signs members in through ChatFixture, builds a CompetitionViewModel on the fixture's
 * Retrofit and then waits on the model's LiveData with predicates. A LiveData keeps its last
 * value, so a wait that follows an earlier result passes a predicate that rejects the old one.
 * createRoom is the shared path from the machine's competition types to a parsed room. Tests that
 * start or race a room move their messages through the Hyphenate EMClient, and the fixture's use
 * picks which member the client acts as. The device type lives in preferences that outlast a test,
 * so tests that depend on it set it before building the model.
 */
package com.jalmezo.sport.ui.competition

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.chat.callback.JoinRoomCallback
import app.sport.competition.CompetitionFilterPopup
import app.sport.competition.CreateRoomObserver
import com.garvefen.base.ext.toJson
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.database.db.DeviceType
import com.garvefen.im.ChatFixture
import com.garvefen.im_interface.ImBus
import com.garvefen.im_interface.event.CUpdateEvent
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.result.data.response.RoomSync
import com.garvefen.result.utils.CalculateSportData
import com.garvefen.sport.ui.main.competition.service.CompetitionService
import com.garvefen.sport.ui.widget.treadmill.TreadmillCompetitionViewGroup
import com.garvefen.sport.ui.main.competition.service.PersonalService
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.request.CreateRoomRequest
import com.jalmezo.sport.data.api.request.DeviceTypeRequest
import com.jalmezo.sport.data.api.request.FollowRequest
import com.jalmezo.sport.data.api.request.RoomListRequest
import com.jalmezo.sport.data.api.request.UnFollowRequest
import com.jalmezo.sport.data.api.request.UpdateRoomRequest
import com.jalmezo.sport.data.api.response.NewRoomBean
import com.jalmezo.sport.ui.vm.CompetitionViewModel
import com.jalmezo.sport.ui.vm.PersonalViewModel
import com.jalmezo.sport.ui.vm.fetchFollow
import com.jalmezo.sport.ui.vm.fetchUnFollow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RoomResultObserver

/** The competition jobs through CompetitionViewModel, the screens' observers and the chat stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CompetitionTest {
    private val f = ChatFixture()

    /**
     * JUnit runs this after every test, passed or failed, so a failing assertion does not leave
     * the fixture running into the next test.
     */
    @After
    fun stop() = f.stop()

    /**
     * A fresh model on each call, so a creator's model and a lister's model in one test hold
     * separate LiveData.
     */
    private fun model() = CompetitionViewModel(f.retrofit.create(CompetitionService::class.java))

    /** Creates a room of the machine's type-th competition as the room screen does; its room JSON. */
    private fun createRoom(vm: CompetitionViewModel, type: Int): NewRoomBean {
        vm.fetchCompetitionList(DeviceTypeRequest())
        // first throws NoSuchElementException when no loaded type has that id, for example on a
        // machine whose list is empty.
        val bean = f.await(vm.competitionListState).first { it.id == type }
        // The group id already held, if any; without it a second createRoom on the same model
        // would accept the previous room's group at once.
        val before = vm.groupIdLiveData.value?.group_id
        // The 5 becomes the room's limit_num, which is why a created room lists five user slots.
        vm.createRoom(CreateRoomRequest(getPreference().getDeviceType(), 5, "match", bean.id), bean)
        val groupId = f.await(vm.groupIdLiveData) { it.group_id != before }.group_id
        // Waits for the info of this very group with its ext filled in; ext is the room JSON
        // parsed into the returned bean.
        val info = f.await(vm.competitionInfoLiveData) { it.group_id == groupId && it.ext.isNotEmpty() }
        return Gson().fromJson(info.ext, NewRoomBean::class.java)
    }

    /**
     * Acts as member, then asks to join; the JoinRoomCallback gets the member as a RoomSync.User
     * with real = 1, and the join is asynchronous, so callers wait on heard messages or on the
     * race order.
     */
    private fun join(member: ChatFixture.Member, groupId: String) {
        f.use(member)
        EMClient.getInstance().groupManager().asyncJoinGroup(groupId, JoinRoomCallback(RoomSync.User(mobi_id = member.mobi, real = 1), groupId))
    }

    /**
     * Builds, without sending, a group CMD message with action match_sync carrying mobi_id's new
     * value; callers either send it through the chat manager or hand it straight to ImBus.
     */
    private fun update(groupId: String, mobi: Int, value: Int) = EMMessage.createSendMessage(EMMessage.Type.CMD).apply {
        chatType = EMMessage.ChatType.GroupChat
        setAttribute("cmd", "update")
        setAttribute("mobi_id", mobi)
        setAttribute("value", value)
        to = groupId
        addBody(EMCmdMessageBody("match_sync"))
    }

    @Test
    fun roomsOfTheMachineAndTheFilterPopup() {
        val owner = f.member("ola")
        // Device type 1, so both rooms come from that machine's types, ids 1 and 2.
        getPreference().setDeviceType(1)
        val vm = model()
        createRoom(vm, 1)
        createRoom(vm, 2)
        // Another member lists the rooms, so the listing is not limited to the caller's own rooms.
        f.use(f.member("gil"))
        val list = model()
        list.fetchRoomList(RoomListRequest(0))
        val rooms = f.await(list.roomListState).map { Gson().fromJson(it.ext, RoomSync::class.java) }
        // Newest first: the type-2 room was created after the type-1 room.
        assertEquals(listOf(2, 1), rooms.map { it.type })
        // Each room is still its creator's alone: one joined member and status 2, the value it has
        // before a start sets it to 1.
        assertTrue(rooms.all { it.creator_id == owner.mobi && it.status == 2 && it.number_of_joined == 1 })
        val popup = CompetitionFilterPopup(f.app, "")
        var picked = -1
        popup.onItemSelected = { type, _ -> picked = type }
        // Clicks position 2, "10 km" in items, through the adapter's own listener, which reports
        // the type to onItemSelected.
        popup.adapter.getOnItemClickListener()!!.onItemClick(popup.adapter, popup.contentView, 2)
        assertEquals(listOf("All", "5 km", "10 km", "20 km"), popup.items)
        list.fetchRoomList(RoomListRequest(picked))
        // The predicate skips the two-room list still held from the unfiltered fetch; only the
        // type-2 room passes the filter.
        assertEquals(listOf(2), f.await(list.roomListState) { it.size == 1 }.map { Gson().fromJson(it.ext, RoomSync::class.java).type })
    }

    @Test
    fun aRoomIsCreatedFromACompetitionType() {
        val owner = f.member("cleo")
        // Device type 0 offers three competition types, ids 1 to 3.
        getPreference().setDeviceType(0)
        val vm = model()
        val screen = CreateRoomActivity()
        // Each list the model publishes now also fills the screen's adapter through
        // CreateRoomObserver.
        vm.competitionListState.observeForever(CreateRoomObserver(screen))
        val room = createRoom(vm, 2)
        assertEquals(listOf(1, 2, 3), screen.adapter.data.map { it.id })
        // The screen preselects the first type, id 1, even though the room is then made for type
        // 2.
        assertEquals(1, screen.selectedCompetition!!.id)
        // On this machine type 2 gives a distance of 2000; 5 is the limit createRoom passes.
        assertEquals(listOf(owner.mobi, 2, 2000, 5), listOf(room.creator_id, room.type, room.distance, room.limit_num))
        // user_list has limit_num slots: the owner first, then four empty ones with mobi_id 0.
        assertEquals(listOf(owner.mobi, 0, 0, 0, 0), room.user_list.map { it.mobi_id })
        assertEquals(1, room.user_list[0].is_owner)
        // a machine with no competition types offers none instead of crashing the screen
        getPreference().setDeviceType(DeviceType.HEART_RATE.ordinal)
        vm.fetchCompetitionList(DeviceTypeRequest())
        // The predicate waits past the three-type list still held, and the same update must empty
        // the screen's adapter.
        assertTrue(f.await(vm.competitionListState) { it.isEmpty() }.isEmpty() && screen.adapter.data.isEmpty())
    }

    @Test
    fun theOwnersStartReachesTheOtherMember() {
        val owner = f.member("olga")
        val vm = model()
        val room = createRoom(vm, 1)
        val guest = f.member("gus")
        // Collects the EMMessages the fixture sees from here on, in both directions.
        val heard = f.heard(EMMessage::class.java)
        join(guest, room.id)
        // The guest's join announces itself with a cmd "join" message; waiting for it puts the
        // guest in the group before the start is sent.
        f.until { heard.any { it.getStringAttribute("cmd", null) == "join" } }
        // the start button: the room is marked started and saved; the saved result sends the start
        f.use(owner)
        // The room screen as it is after the start button: started, holding the room and its group
        // id.
        val screen = CompetitionRoomActivity().apply { competitionStarted = true; roomBean = room; groupId = room.id }
        vm.updateResult.observeForever(RoomResultObserver(1, screen))
        // Status 1 marks the room started in the JSON that updateRoom saves.
        room.status = 1
        vm.updateRoom(UpdateRoomRequest(room.id, room.toJson()))
        // A copy with direction RECEIVE shows the start reached a member, not only the owner's own
        // sent copy.
        f.until { heard.any { it.getStringAttribute("cmd", null) == "start" && it.direct() == EMMessage.Direct.RECEIVE } }
        val start = heard.last { it.direct() == EMMessage.Direct.RECEIVE }
        // A sender is addressed as mobi_id_ followed by its mobi id.
        assertEquals("mobi_id_${owner.mobi}", start.from)
        // The info attribute carries the room JSON with the new status and a start time.
        val started = Gson().fromJson(start.getStringAttribute("info"), NewRoomBean::class.java)
        assertEquals(1, started.status)
        assertTrue(started.start_time > 0)
    }

    @Test
    fun theRaceRanksBothSidesAndUploadsTheFinish() {
        val owner = f.member("rita")
        getPreference().setDeviceType(0)
        val vm = model()
        val room = createRoom(vm, 1)
        val guest = f.member("ron")
        join(guest, room.id)
        f.use(owner)
        // the race screen's engine over the room's two riders
        val engine = CalculateSportData.get()
        // Resets the engine before the race; the second race below relies on the same reset.
        engine.initSportData()
        // Two real riders over a distance of 500; twenty updates of 25 bring a rider to it.
        engine.roomSync = RoomSync(owner.mobi, id = room.id, type = 1, distance = 500, user_list = arrayListOf(
            RoomSync.User(mobi_id = owner.mobi, real = 1, totalDistance = 500f), RoomSync.User(mobi_id = guest.mobi, real = 1, totalDistance = 500f)))
        var order = listOf<Int>()
        var sent = listOf<Double>()
        // jumpResult gets the section times when the race ends and uploads them for type 1;
        // notifyRoom reports each new order of the riders.
        engine.setJumpListener(object : CalculateSportData.JumpResultListener {
            override fun jumpResult(sections: MutableList<Double>) {
                sent = sections.toList()
                vm.upload(sections.map { it.toString() }, 1)
            }
            override fun notifyRoom(room: RoomSync) { order = room.user_list.map { it.mobi_id } }
        })
        // A lifecycle owner held at RESUMED, so ImBus delivers each CUpdateEvent to the engine at
        // once.
        val screen = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        ImBus.receive(screen, CUpdateEvent::class.java) { engine.handleData(it) }
        f.use(guest)
        // The guest's update to 300 goes out over chat and reaches the engine through the ImBus
        // subscription.
        EMClient.getInstance().chatManager().sendMessage(update(room.id, guest.mobi, 300))
        f.use(owner)
        // The guest at 300 leads the owner, who has not moved yet.
        f.until { order == listOf(guest.mobi, owner.mobi) }
        for (k in 1..20) {
            // Each step adds 6 s and 25: at k = 20 the owner reaches 500 with sportTime 120,
            // twenty sections of 6 s.
            MotionData.sportTime = 6 * k
            ImBus.send(update(room.id, owner.mobi, 25 * k))
            // Waiting for nextDistance makes each update handled before sportTime changes for the
            // next one.
            f.until { engine.roomSync.user_list.first { it.mobi_id == owner.mobi }.nextDistance == 25f * k }
        }
        // The owner, at 500, now leads the guest at 300.
        assertEquals(listOf(owner.mobi, guest.mobi), order)
        assertTrue(f.await(vm.uploadResult))
        vm.fetchCompetitionList(DeviceTypeRequest())
        // The best uploaded for type 1 is the sum of its sections, 20 × 6 = 120 s; the predicate
        // skips the list fetched before the upload.
        assertEquals(120.0, f.await(vm.competitionListState) { l -> l.first { it.id == 1 }.achievement > 0 }.first { it.id == 1 }.achievement, 0.0)
        // a second race after initSportData uploads only its own 20 section times
        engine.initSportData()
        for (k in 1..20) {
            // Sections of 5 s; the assertion below would fail if times from the first race were
            // kept.
            MotionData.sportTime = 5 * k
            ImBus.send(update(room.id, owner.mobi, 25 * k))
            f.until { engine.roomSync.user_list.first { it.mobi_id == owner.mobi }.nextDistance == 25f * k }
        }
        assertEquals(List(20) { 5.0 }, sent)

        // the treadmill's race surface lays out the local rider's dot
        val surface = TreadmillCompetitionViewGroup(Robolectric.buildActivity(Activity::class.java).setup().get())
        surface.setBoat(engine.roomSync.user_list)
        surface.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        surface.layout(0, 0, 1080, 1920)
        // A positive width shows the dot was measured and laid out from the riders' list.
        assertTrue(surface.miniCircleView!!.width > 0)
    }

    @Test
    fun friendsFollowedFromTheCardListWithTheirBest() {
        val friend = f.member("finn")
        getPreference().setDeviceType(0)
        val theirs = model()
        MotionData.sportTime = 150
        // Two sections of 75 at sportTime 150 give the friend a best of 150 in type 1.
        theirs.upload(listOf("75", "75"), 1)
        f.await(theirs.uploadResult)
        val me = f.member("fay")
        val card = PersonalViewModel(f.retrofit.create(PersonalService::class.java))
        // fetchFollow suspends, so it runs under runBlocking; it follows from me.id to friend.id.
        runBlocking { card.fetchFollow(FollowRequest(me.id, 0, friend.id, "")) }
        assertTrue(f.await(card.followLiveData))
        val vm = model()
        vm.fetchFriends(PageNumRequest(), 1)
        val friends = f.await(vm.friendsLiveData)
        // The friend comes with the best from the upload, 150.
        assertEquals(listOf(friend.mobi to 150), friends.map { it.mobi_id to it.duration })
        runBlocking { card.fetchUnFollow(UnFollowRequest(me.id, friend.id)) }
        assertTrue(f.await(card.unFollowLiveData))
        vm.fetchFriends(PageNumRequest(), 1)
        // The predicate waits past the list still holding the friend.
        assertTrue(f.await(vm.friendsLiveData) { it.isEmpty() }.isEmpty())
    }
}
