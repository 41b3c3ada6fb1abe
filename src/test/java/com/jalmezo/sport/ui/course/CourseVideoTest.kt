/*
 * Reads the first course's detail through CourseViewModel, then opens the video screen by its
 * route with that detail and id. The screen's ExoPlayer must be set to play at once and repeat
 * all. Reading the detail again shows one more participant, the join the screen made.
 */
package com.jalmezo.sport.ui.course

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.mobifitnessglobal.AppServiceHost
import com.garvefen.user.startedActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CourseInfoRequest
import com.jalmezo.sport.data.api.request.CourseListRequest
import com.jalmezo.sport.data.api.service.CourseService
import com.jalmezo.sport.data.repository.CourseRepository
import com.jalmezo.sport.ui.AppServer
import com.jalmezo.sport.ui.AppServer.Companion.await
import com.jalmezo.sport.ui.vm.CourseViewModel
import com.jalmezo.sport.ui.vm.fetchCourses
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A course's video workout, opened by its route in the running app: it plays the course's video and joins the course. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppServiceHost::class])
class CourseVideoTest {
    /**
     * Built with each test instance, so every test signs in afresh, here on a bike, device type 1.
     */
    private val app = AppServer("vic", 1)

    @After
    fun stop() = app.stop()

    @Test
    fun theVideoPlaysInALoopAndTheCourseIsJoined() {
        val vm = CourseViewModel(CourseRepository(app.service<CourseService>()))
        vm.launch { vm.fetchCourses(CourseListRequest(0)) }
        val id = await(vm.courseListLiveData) { it.status == Status.SUCCESS }.data!!.episodes.first().episode_id
        vm.fetchCoursesInfo(CourseInfoRequest(id))
        val info = await(vm.courseInfoLiveData) { it.status == Status.SUCCESS }.data!!
        // Cleared so the later wait sees the detail fetched after the screen opened, not this one.
        vm.courseInfoLiveData.value = null

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The detail goes as a Serializable extra beside the course id.
        ARouter.getInstance().build("/course/video").withSerializable("COURSE_INFO", info).withInt("COURSE_ID", id).navigation(host)
        // Robolectric does not start the routed activity, so the screen is built here with
        // startedActivity() as its intent.
        val screen = Robolectric.buildActivity(CourseVideoActivity::class.java, startedActivity()).setup().get()
        val player = screen.findViewById<PlayerView>(R.id.player_view).player!!
        // playWhenReady starts playback as soon as the player is ready.
        assertTrue(player.playWhenReady)
        // the video shows once the player is ready, without a pause and resume
        assertEquals(View.VISIBLE, screen.findViewById<PlayerView>(R.id.player_view).visibility)
        // REPEAT_MODE_ALL restarts the video at its end, the loop the test name speaks of.
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)

        vm.fetchCoursesInfo(CourseInfoRequest(id))
        // One more participant than the first reading: the screen's join.
        assertEquals("the screen joined the course", info.participated_user + 1, await(vm.courseInfoLiveData) { it.status == Status.SUCCESS }.data!!.participated_user)
    }
}
