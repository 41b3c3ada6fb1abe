/*
 * Signs a user in on a bike, device type 1, before each test and drives CourseViewModel over the
 * server's CourseService. The page helper clears the course list LiveData, fetches one page in the
 * model's coroutine and waits for a SUCCESS. The tests render the first course in a plain
 * RecyclerView with CourseEpisodeAdapter, then join that course, read its detail and leave it,
 * each time waiting on the matching LiveData's status.
 */
package com.jalmezo.sport.ui.course

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.hilt.CourseEpisodeAdapter
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.base.BaseApplication
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CourseInfoRequest
import com.jalmezo.sport.data.api.request.CourseJoinRequest
import com.jalmezo.sport.data.api.request.CourseLeaveRequest
import com.jalmezo.sport.data.api.request.CourseListRequest
import com.jalmezo.sport.data.api.service.CourseService
import com.jalmezo.sport.data.repository.CourseRepository
import com.jalmezo.sport.ui.AppServer
import com.jalmezo.sport.ui.AppServer.Companion.await
import com.jalmezo.sport.ui.vm.CourseViewModel
import com.jalmezo.sport.ui.vm.fetchCourses
import com.jalmezo.sport.ui.vm.fetchCoursesJoin
import com.jalmezo.sport.ui.vm.fetchCoursesLeave
import com.jalmezo.sport.ui.widget.CustomRatingView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The course tab, a course's detail and the join/leave record of its video workout, on a bike. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CourseJobsTest {
    private lateinit var app: AppServer
    private lateinit var vm: CourseViewModel

    @Before
    fun start() {
        // AppServer stores device type 1 in preferences; stop sets it back to 0.
        app = AppServer("cai", 1)
        vm = CourseViewModel(CourseRepository(app.service<CourseService>()))
    }

    @After
    fun stop() = app.stop()

    private fun page(page: Int) = run {
        // Nulled first, so the wait below cannot return the previous page's SUCCESS.
        vm.courseListLiveData.value = null
        // fetchCourses suspends, so it runs inside the model's launch.
        vm.launch { vm.fetchCourses(CourseListRequest(page)) }
        await(vm.courseListLiveData) { it.status == Status.SUCCESS }.data!!.episodes
    }

    @Test
    fun theDevicesCoursesArePagedAndARowShowsDurationAndLevel() {
        val courses = page(0)
        assertEquals(listOf("Spin class"), courses.map { it.title })
        // The one course sits on page 0, so page 1 is empty.
        assertTrue(page(1).isEmpty())

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the row layouts inflate with its attributes.
        controller.get().setTheme(R.style.workout_AppTheme)
        val activity = controller.setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = CourseEpisodeAdapter()
        list.adapter = adapter
        adapter.setList(courses)
        // A fixed 1080 × 1920 layout creates the first row as child 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        // duration / 60 is integer division, so 1800 and 1859 both read "30min".
        assertEquals("${courses[0].duration / 60}min", row.findViewById<TextView>(R.id.tvDuration).text.toString())
        assertEquals("Beginner", row.findViewById<TextView>(R.id.tvDes).text.toString())
        val stars = row.findViewById<CustomRatingView>(R.id.ratingBar)
        // The number of visible star children equals the course's level.
        assertEquals(courses[0].level, (0 until stars.childCount).count { stars.getChildAt(it).visibility == View.VISIBLE })
    }

    @Test
    fun aCourseIsJoinedCountedAndLeft() {
        val id = page(0).single().episode_id
        // The join answers with a record_id, which the leave request needs.
        vm.launch { vm.fetchCoursesJoin(CourseJoinRequest(id, false)) }
        val record = await(vm.courseJoinLiveData) { it.status == Status.SUCCESS }.data!!.record_id
        vm.fetchCoursesInfo(CourseInfoRequest(id))
        val info = await(vm.courseInfoLiveData) { it.status == Status.SUCCESS }.data!!
        // This user's join is the course's only participation.
        assertEquals(1, info.participated_user)
        assertTrue(info.studio!!.first().url.endsWith(".mp4"))
        vm.launch { vm.fetchCoursesLeave(CourseLeaveRequest(record, id)) }
        assertEquals(true, await(vm.courseLeaveLiveData) { it.status == Status.SUCCESS }.data)
        // a course the server does not know ends the detail's loading with an error
        vm.fetchCoursesInfo(CourseInfoRequest(id + 1000))
        // The info LiveData still holds the earlier SUCCESS, so the predicate waits for the ERROR.
        await(vm.courseInfoLiveData) { it.status == Status.ERROR }
    }
}
