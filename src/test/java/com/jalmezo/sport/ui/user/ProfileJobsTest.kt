/*
 * Covers the profile tab, follows and user search through UserViewModel, using the shared helpers
 * for sign-up, sign-in, session uploads and awaiting LiveData. Each newUser call signs up and
 * leaves that user current in the preferences. Later uploads, follows and view models therefore
 * act as whoever signed up or signed in last, so the order of these calls decides who does what.
 * The follower rows are checked by hosting FollowerAdapter in a measured RecyclerView. The search
 * test checks the activity that the search observer starts.
 */
package com.jalmezo.sport.ui.user

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.user.appRetrofit
import com.garvefen.user.awaitDone
import com.garvefen.user.route
import com.garvefen.user.startedActivity
import com.garvefen.user.session
import com.garvefen.user.signIn
import com.garvefen.user.signUp
import com.garvefen.user.upload
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ui.deeplink.DeepLinkActivity
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.FollowingItem
import com.jalmezo.sport.data.api.service.UserService
import com.jalmezo.sport.data.repository.UserRepository
import com.jalmezo.sport.ui.AppServer
import com.jalmezo.sport.ui.vm.UserViewModel
import k.a.a.a.user.FollowerAdapter
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The profile tab, followers and followings, and user search, through UserViewModel on the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ProfileJobsTest {
    /**
     * Started before and stopped after each test, so users and follows never leak between tests.
     */
    private lateinit var server: LocalServer

    @Before
    fun start() {
        server = LocalServer.startForApp()
    }

    @After
    fun stop() = server.stop()

    /** As the component builds it for UserFragment, FollowerListActivity and SearchUserActivity. */
    private fun userViewModel() = UserViewModel(UserRepository(appRetrofit().create(UserService::class.java)))

    /**
     * Returns the id stored by signUp, read before any later sign-up replaces it.
     */
    private fun newUser(name: String): String {
        signUp(server, "$name@mail.example", "secret12")
        return getPreference().getUserId()!!
    }

    @Test
    fun profileTabShowsTotalsCaloriesAndTheMonthAndFollowsTheUser() {
        val ann = newUser("ann")
        val bob = newUser("bob")
        val long = session(3, 1200, 3000.0)
        val short = session(1, 60, 100.0)
        // Uploaded while bob is the current user, so both sessions are his.
        upload(long, short)

        // bob's own profile, as UserFragment.loadData asks for it
        val vm = userViewModel()
        vm.getTotalMileage(bob)
        val totals = vm.totalMileage.awaitDone().data!!
        // Distance and duration are the sums over the two sessions: 3000 + 100 = 3100 and 1200 +
        // 60 = 1260; record_times counts the two uploads.
        assertEquals(3100.0, totals.distance, 0.001)
        assertEquals(1260, totals.duration)
        assertEquals(2, totals.record_times)
        // sport_days counts distinct dates: 1 if both sessions fall on the same day, else 2.
        assertEquals(setOf(long.startTime.take(10), short.startTime.take(10)).size, totals.sport_days)
        vm.getSportCalorie(bob)
        val calories = vm.sportCalorie.awaitDone().data!!
        assertEquals(155.0, calories.total_calorie, 0.001)
        assertEquals("the four weeks' bars end with this week", 4, calories.week!!.size)

        // the month calendar: blank cells up to the month's first weekday, sport days marked
        val day = LocalDate.parse(long.startTime.take(10))
        vm.getSportOfMouth(day.year, day.monthValue, bob)
        val cells = vm.sportOfMonth.awaitDone().data!!
        // Monday is 1 and Sunday is 7, so % 7 gives 0 blanks for a month starting on Sunday and 3
        // for one starting on Wednesday; the cells then run from day 1 to the month's last day.
        val blanks = day.withDayOfMonth(1).dayOfWeek.value % 7
        assertTrue(cells.take(blanks).all { it.day == -1 })
        assertEquals(1, cells[blanks].day)
        assertEquals(blanks + day.lengthOfMonth(), cells.size)
        // Only sessions in the long session's month can be marked on this calendar.
        val days = listOf(long, short).map { LocalDate.parse(it.startTime.take(10)) }.filter { it.month == day.month }
        assertEquals(days.map { it.dayOfMonth }.toSet(), cells.filter { it.isSport }.map { it.day }.toSet())

        // ann opens bob's profile and follows, then unfollows him
        signIn("ann@mail.example", "secret12")
        val visitor = userViewModel()
        visitor.getProfile(bob)
        assertFalse(visitor.profile.awaitDone().data!!.is_following)
        visitor.addFollowing(bob)
        assertEquals(true, visitor.addFollowingResult.awaitDone().data)
        visitor.getProfile(bob)
        visitor.profile.awaitDone().data!!.let {
            assertTrue(it.is_following)
            // Bob's follower count now includes ann.
            assertEquals(1, it.followers_count)
        }
        visitor.removeFollowing(bob)
        assertEquals(true, visitor.removeFollowingResult.awaitDone().data)
        visitor.getProfile(ann)
        // Read from ann's own profile: after the unfollow her followings count is back to 0.
        assertEquals("ann follows no one now", 0, visitor.profile.awaitDone().data!!.followings_count)
    }

    @Test
    fun followersListOffersToFollowBackAndTheFollowingsListHoldsThem() {
        val ann = newUser("ann")
        // follow() runs while bob, then cid, is the current user, so each of them follows ann; ann
        // then follows only bob back.
        val bob = newUser("bob").also { follow(ann) }
        val cid = newUser("cid").also { follow(ann) }
        signIn("ann@mail.example", "secret12")
        val vm = userViewModel()
        vm.addFollowing(bob)
        vm.addFollowingResult.awaitDone()

        vm.getFollowerList(PageNumRequest(0))
        val followers = vm.followers.awaitDone().data!!.followers
        assertEquals(2, followers.size)

        // the followers page's rows, set up as FollowerListActivity sets its adapter
        val adapter = FollowerAdapter()
        // Wired as the activity wires it: a row's button asks the view model to follow that row's
        // user.
        adapter.selectListener = object : FollowerAdapter.FollowerSelectListener {
            override fun onFollowerSelected(id: String) {
                vm.addFollowing(id)
            }
        }
        val rows = show(adapter, followers)
        val cidRow = followers.indexOfFirst { it.id == cid }
        fun love(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rv_love)
        assertEquals("bob is followed back already", View.GONE, love(followers.indexOfFirst { it.id == bob }).visibility)
        assertEquals(View.VISIBLE, love(cidRow).visibility)
        // A width is only known after layout, which show() forces at 1080 × 1920.
        assertTrue("the name has room beside the button", rows.findViewHolderForAdapterPosition(cidRow)!!.itemView.findViewById<View>(R.id.tv_nick_name).width > 0)
        // Clicking hides the button at once and starts the follow, whose result is awaited below.
        love(cidRow).performClick()
        assertEquals(View.GONE, love(cidRow).visibility)
        assertEquals(true, vm.addFollowingResult.awaitDone().data)

        vm.getFollowingsList(PageNumRequest(0))
        // Having followed cid too, ann's followings are exactly her followers.
        assertEquals(followers.map { it.id }.toSet(), vm.followings.awaitDone().data!!.followings.map { it.id }.toSet())
    }

    /**
     * Follows as whichever user is current and waits for the result.
     */
    private fun follow(id: String) = userViewModel().run {
        addFollowing(id)
        addFollowingResult.awaitDone()
    }

    /**
     * Hosts the list in a set-up activity and measures and lays it out explicitly, so
     * findViewHolderForAdapterPosition finds bound rows.
     */
    private fun show(adapter: FollowerAdapter, items: List<FollowingItem>): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        adapter.setList(items)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun searchingAMobiIdOpensThatUsersProfile() {
        val bob = newUser("bob")
        // Read right after bob's sign-up, before ann's replaces the stored values.
        val bobMobiId = getPreference().getMobiId()
        newUser("ann")
        route("/base/deep_link", DeepLinkActivity::class.java)
        val app = RuntimeEnvironment.getApplication()
        val vm = userViewModel()
        // as SearchUserActivity observes its result
        vm.searchResult.observeForever(SearchUserActivity.UserSearchObserver())

        vm.searchUser(bobMobiId)
        AppServer.await(vm.searchResult) { it.status == Status.SUCCESS }
        // The activity the observer started, carrying the route and bob's id as extras.
        val opened = startedActivity()
        assertEquals(DeepLinkActivity::class.java.name, opened.component!!.className)
        assertEquals("/user/profile_detail", opened.getStringExtra("open_fragment"))
        assertEquals(bob, opened.getStringExtra("user_id"))
    }
}
