/*
 * Robolectric tests of the workout feature. They cover WorkoutViewModel over a repository that
 * joins AppServer's SportService with a Room cache, WorkoutDescriber turning segment options into
 * a request's duration, level and text, and the segment dialog. start() creates a new server and
 * database before each test, stop() closes both afterwards, and viewModel() wires a fresh view
 * model to them. A view model built after app.stop() can therefore rely only on the cache. Results
 * are read by awaiting LiveData until a predicate, usually status SUCCESS, holds.
 */
package com.jalmezo.sport.ui.workout

import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.garvefen.base.ui.base.BaseApplication
import com.google.android.material.tabs.TabLayout
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CreateWorkoutRequest
import com.jalmezo.sport.data.api.request.OptionTypeBean
import com.jalmezo.sport.data.api.request.TrainingRequest
import com.jalmezo.sport.data.api.response.TrainingBean
import com.jalmezo.sport.data.api.service.ServiceManager
import com.jalmezo.sport.data.api.service.SportService
import com.jalmezo.sport.data.repository.WorkoutLocalDataSource
import com.jalmezo.sport.data.repository.WorkoutRemoteDataSource
import com.jalmezo.sport.data.repository.WorkoutRepository
import com.jalmezo.sport.db.SportDatabase
import com.jalmezo.sport.ui.AppServer
import com.jalmezo.sport.ui.AppServer.Companion.await
import com.jalmezo.sport.ui.vm.WorkoutViewModel
import kotlinx.coroutines.runBlocking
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
import sport.workout.ui.WorkoutDescriber

/** The workout tab, the workouts of a type, a workout's detail and creating one, on a rowing machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WorkoutJobsTest {
    /**
     * Created fresh for each test; its service<T>() supplies the clients the repository uses.
     */
    private lateinit var app: AppServer
    private lateinit var db: SportDatabase

    @Before
    fun start() {
        app = AppServer("wes", 0)
        // as the app's component builds the workout cache
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SportDatabase::class.java, "sport")
            .fallbackToDestructiveMigration().build()
    }

    @After
    fun stop() {
        db.close()
        app.stop()
    }

    private fun viewModel(): WorkoutViewModel {
        val sport = app.service<SportService>()
        // The repository and the remote data source share one SportService, and the local source
        // reads and writes db.
        return WorkoutViewModel(WorkoutRepository(sport, WorkoutRemoteDataSource(ServiceManager(sport)), WorkoutLocalDataSource(db)))
    }

    private fun created(vm: WorkoutViewModel, page: Int = 0) = run {
        // Clearing the value first keeps await from returning the previous page's SUCCESS. With 21
        // created workouts and page size 20, page 0 returns 20 and page 1 returns one.
        vm.workoutListDetailLiveData.value = null
        vm.fetchWorkoutListDetail(TrainingRequest(WorkoutType.CREATED.type, 0, page, 20, 0))
        await(vm.workoutListDetailLiveData) { it.status == Status.SUCCESS }.data!!.training_list
    }

    @Test
    fun categoriesComeFromTheServerAndStayInTheCacheForAnOfflineStart() {
        val vm = viewModel()
        vm.fetchWorkouts()
        // The predicate also needs non-empty data, so a SUCCESS carrying an empty list is skipped.
        val list = await(vm.trainingListLiveData) { it.status == Status.SUCCESS && it.data!!.isNotEmpty() }.data!!
        // the community tile is left out; the others in their fixed order, with their counts
        assertEquals(listOf("Featured by Mobi", "My favorites", "My creations"), list.map { it.title })
        assertEquals("1 workouts", list[0].subtitle)
        // The WorkoutDao rows hold the same three titles, which is what the offline run below
        // reads.
        assertEquals(listOf("Featured by Mobi", "My favorites", "My creations"), runBlocking { db.getWorkoutDao().getAll() }.map { it.title })

        app.stop()
        val offline = viewModel()
        val seen = mutableListOf<Resource<List<TrainingBean>>>()
        // observeForever records every emission. The check below then requires exactly one
        // SUCCESS, holding the three cached categories.
        offline.trainingListLiveData.observeForever { seen += it }
        offline.fetchWorkouts()
        await(offline.trainingListLiveData) { it.status == Status.SUCCESS }
        assertEquals(listOf(3), seen.filter { it.status == Status.SUCCESS }.map { it.data!!.size })
    }

    @Test
    fun aMixedWorkoutIsDescribedTimedCreatedPagedAndEdited() {
        val vm = viewModel()
        // The three segments are 1000 m at spm 24, 600 s with spm -1 (shown as "no limit"), and
        // 100 strokes at spm 20.
        val sessions = listOf(
            OptionTypeBean(hashMapOf<String, Number>("distance" to 1000, "spm" to 24), "distance"),
            OptionTypeBean(hashMapOf<String, Number>("time" to 600, "spm" to -1), "time"),
            OptionTypeBean(hashMapOf<String, Number>("stroke" to 100, "spm" to 20), "stroke"),
        )
        val request = CreateWorkoutRequest(name = "Mixed")
        WorkoutDescriber.instance.fillWorkoutRequest(sessions, request)
        // 1000 m at 0.36 s/m, 600 s and 100 strokes at 3 s each
        assertEquals(360 + 600 + 300, request.duration)
        // For these three segments both level and num_of_bars come out as 3.
        assertEquals(3, request.level)
        assertEquals(3, request.num_of_bars)
        assertEquals(
            "Row 1.00km at 24 strokes per minute.\nRow 10 min .\nRow 100 strokes at 20 strokes per minute.\n",
            request.introduction
        )
        // fillWorkoutRequest also writes title and subtitle onto each session bean, besides
        // filling the request.
        assertEquals(listOf("Distance : 1.00 km", "Time : 10:00", "Strokes : 100"), sessions.map { it.title })
        assertEquals(listOf("SPM:24", "SPM:no limit", "SPM:20"), sessions.map { it.subtitle })

        vm.createWorkout(request)
        assertTrue(await(vm.createResult))
        // Twenty more workouts made straight through SportService give 21 in total. That forces a
        // second page, and Mixed is searched across both pages.
        repeat(20) { runBlocking { app.service<SportService>().createWorkout(CreateWorkoutRequest(name = "More $it", content = sessions.toMutableList())) } }
        val first = created(vm)
        assertEquals(20, first.size)
        val mine = (first + created(vm, 1).single()).single { it.name == "Mixed" }
        assertEquals("Mixed", mine.name)
        // 1260 is 360 + 600 + 300, the duration computed before creation and kept by the server.
        assertEquals(1260, mine.duration)
        assertEquals(3, mine.num_of_bars)

        request.name = "Mixed, edited"
        // Setting training_id to the server's id lets the same request object serve as the update.
        request.training_id = mine.id
        vm.updateWorkout(request)
        assertTrue(await(vm.updateResult))
        vm.fetchWorkoutDetail(TrainingRequest("", mine.id, 0, 20, 0))
        assertEquals("Mixed, edited", await(vm.workoutDetailLiveData) { it.status == Status.SUCCESS }.data!!.name)
    }

    @Test
    fun aWorkoutIsCollectedThenDeleted() {
        val vm = viewModel()
        // This request never passes through fillWorkoutRequest, yet the detail below reports a
        // duration of 300.
        vm.createWorkout(CreateWorkoutRequest(name = "Short", content = mutableListOf(OptionTypeBean(hashMapOf<String, Number>("time" to 300), "time"))))
        assertTrue(await(vm.createResult))
        // single() relies on the fresh per-test server holding only this one created workout.
        val id = created(vm).single().id
        vm.fetchCollect(TrainingRequest("", id, 0, 20, 0))
        assertTrue(await(vm.collectResult))
        vm.fetchWorkoutDetail(TrainingRequest("", id, 0, 20, 0))
        val detail = await(vm.workoutDetailLiveData) { it.status == Status.SUCCESS }.data!!
        assertTrue(detail.is_store)
        assertEquals(300, detail.duration)
        vm.deleteWorkout(TrainingRequest("", id, 0, 20, 0))
        assertTrue(await(vm.deleteResult))
        // After the delete, the created list is empty again.
        assertTrue(created(vm).isEmpty())
    }

    /** On a treadmill, a time segment without a speed target is described as running at no speed limit. */
    @Test
    fun aTreadmillTimeSegmentWithoutASpeedIsDescribed() {
        // The describer's wording depends on this preference, so it must be set before
        // fillWorkoutRequest.
        getPreference().setDeviceType(3)
        val sessions = listOf(OptionTypeBean(hashMapOf<String, Number>("time" to 600, "incline" to 2), "time"))
        val request = CreateWorkoutRequest(name = "Walk")
        WorkoutDescriber.instance.fillWorkoutRequest(sessions, request)
        assertEquals(600, request.duration)
        assertEquals("Incline:2  Speed:no limit ", sessions.single().subtitle)
        // The introduction mentions only the incline, since the segment has no speed key.
        assertEquals("Run 10 min at 2% incline.\n", request.introduction)
    }

    @Test
    fun theSessionDialogGivesTheOptionsOfEachPanel() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so the dialog inflates with the workout theme.
        controller.get().setTheme(R.style.workout_AppTheme)
        val activity = controller.setup().get()
        val confirmed = mutableListOf<OptionTypeBean>()
        // Each call shows a new dialog, idles so it attaches, selects the tab and lets set adjust
        // that tab's controls. It then presses Done and idles again, so onConfirm appends one
        // bean.
        fun session(tab: Int, set: (FrameLayout) -> Unit) {
            val dialog = CreateWorkoutDialogFragment()
            dialog.callbacks = CreateWorkoutDialogFragment.Callbacks().apply { onConfirm = { confirmed += it } }
            dialog.show(activity.supportFragmentManager, "workout_dialog")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val root = dialog.rootView!!
            root.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
            set(root.findViewById(R.id.frameLayout))
            root.findViewById<android.view.View>(R.id.tvDone).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        session(0) {
            // Per the assertions below, distance progress 9 gives 1000 m and spm progress 23 gives
            // 24.
            it.findViewById<SeekBar>(R.id.distanceSeekBar).progress = 9
            it.findViewById<SeekBar>(R.id.spmSeekBar).progress = 23
        }
        session(1) {
            it.findViewById<SeekBar>(R.id.timeSeekBar).progress = 59
            // Checking the box yields spm -1, the no-limit value; time progress 59 gives 600 s.
            it.findViewById<android.widget.CheckBox>(R.id.spmCheckBox).isChecked = true
        }
        // Tab 3 is the stroke panel: progress 9 gives 100 strokes, and its untouched spm comes out
        // as 1.
        session(3) { it.findViewById<SeekBar>(R.id.strokeSeekBar).progress = 9 }
        assertEquals(listOf("distance", "time", "stroke"), confirmed.map { it.type })
        assertEquals(mapOf("distance" to 1000, "spm" to 24), confirmed[0].options)
        assertEquals(mapOf("time" to 600, "spm" to -1), confirmed[1].options)
        assertEquals(mapOf("stroke" to 100, "spm" to 1), confirmed[2].options)
        // Each panel's options hold only that panel's own keys.
        assertFalse(confirmed[1].options.containsKey("distance"))
    }
}
