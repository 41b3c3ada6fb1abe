/*
 * Loads the signed-in member's followings through UserViewModel, each with a best time in
 * competition type 1 or 0 when there is none. followRacers builds the two followings both this
 * test and the friends-pick test rely on: one racer with an uploaded best and one without,
 * followed one at a time.
 */
package com.jalmezo.sport.ui.competition

import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.im.ChatFixture
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.sport.ui.main.competition.service.CompetitionService
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.service.UserService
import com.jalmezo.sport.data.repository.UserRepository
import com.jalmezo.sport.ui.vm.CompetitionViewModel
import com.jalmezo.sport.ui.vm.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The competition's friends list (FriendsListActivity) through the UserViewModel it loads its pages from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FriendsListTest {
    private val f = ChatFixture()

    @After
    fun stop() = f.stop()

    @Test
    fun followingsComeWithTheirBestOfTheCompetitionTypeAndZeroWithout() {
        // finn has a best, gus has none.
        val (finn, gus) = f.followRacers()
        val vm = UserViewModel(UserRepository(f.retrofit.create(UserService::class.java)))
        vm.fetchFriends(PageNumRequest(0), 1)
        val friends = f.await(vm.followingList)
        // A following without a race comes back with duration 0 instead of being left out.
        assertEquals(mapOf(finn.id to 150, gus.id to 0), friends.associate { it.id to it.duration })
        assertEquals(1, vm.pageState.get())
    }
}

/** Signs in as fay, who follows finn (a best of 150 s in competition type 1) and gus (no race): finn to gus. */
fun ChatFixture.followRacers(): Pair<ChatFixture.Member, ChatFixture.Member> {
    // Set before the model is built, since preferences outlast earlier tests.
    getPreference().setDeviceType(0)
    val finn = member("finn")
    val race = CompetitionViewModel(retrofit.create(CompetitionService::class.java))
    // Two sections of 75 at sportTime 150 make finn's best 150.
    MotionData.sportTime = 150
    race.upload(listOf("75", "75"), 1)
    await(race.uploadResult)
    val gus = member("gus")
    member("fay")
    val vm = UserViewModel(UserRepository(retrofit.create(UserService::class.java)))
    for (friend in listOf(finn, gus)) {
        vm.addFollowing(friend.id)
        await(vm.addFollowingResult) { it.data == true }
        // Cleared so the next wait cannot pass on this follow's true before the next follow has
        // answered.
        vm.addFollowingResult.value = null
    }
    return finn to gus
}
