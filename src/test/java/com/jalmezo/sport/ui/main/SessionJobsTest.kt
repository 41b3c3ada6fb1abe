/*
 * Three Robolectric checks of the workout session's setup. The first follows the mode registry
 * into the inflated navigation graph. The second edits the data panel's metric slots and checks
 * that each machine type keeps its own saved choice. The third checks the countdown of a workout
 * segment. The first two share one themed AppCompatActivity, built lazily on first use.
 */
package com.jalmezo.sport.ui.main

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import app.build.BuildFlavor
import app.inject.sport.main.SportModeRegistry
import app.sport.dataview.SportDataView
import com.garvefen.base.data.SportMode
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobifitnessglobal.App
import com.garvefen.mobifitnessglobal.AppServiceHost
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.OptionTypeBean
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse
import com.jalmezo.sport.data.api.response.SportDataModelEnum
import com.jalmezo.sport.data.api.response.SportDataModelEnum.*
import com.jalmezo.sport.data.api.service.SportService
import com.jalmezo.sport.ui.vm.SportViewModel
import com.jalmezo.sport.ui.widget.CircleProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import sport.workout.ui.WorkoutDescriber

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SessionJobsTest {

    private val activity: AppCompatActivity by lazy {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so every view inflated later is inflated with the app's
        // theme.
        controller.get().setTheme(R.style.session_AppTheme)
        controller.setup().get()
    }

    /** SportActivity's lookup: registry key -> destination id -> the screen in its navigation graph. */
    @Test
    fun registryOpensTheScreenOfEachMachineAndMode() {
        val provider = NavigatorProvider()
        // The graph navigator and the fragment navigator must both be registered before inflation,
        // or NavInflater cannot build the graph's nodes.
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, View.generateViewId()))
        val graph = NavInflater(activity, provider).inflate(R.xml.sportnavigation)
        // This returns null when the registry has no entry for the key; a node that is not a
        // fragment destination would fail the cast.
        fun screen(key: String): String? = SportModeRegistry.modeRegistry[key]?.let {
            (graph.findNode(it.getViewType()) as FragmentNavigator.Destination).className
        }
        val main = "com.jalmezo.sport.ui.main"
        // From the expected entries, each key is a mode name plus a machine number: 0 rowing, 1
        // bike, 2 elliptical, 3 treadmill.
        val expected = mapOf(
            "EASE0" to "$main.rowing.ease.RowingEaseFragment",
            "WORKOUT0" to "$main.rowing.workout.RowingWorkoutFragment",
            "COMPETITION0" to "$main.rowing.competition.RowingCompetitionFragment",
            "EASE1" to "$main.bike.ease.BikeEaseFragment",
            "SMART1" to "$main.bike.smart.BikeSmartFragment",
            "WORKOUT1" to "$main.bike.workout.BikeWorkoutFragment",
            "COMPETITION1" to "$main.bike.competition.BikeCompetitionFragment",
            "EASE2" to "$main.elliptical.ease.EllipticalEaseFragment",
            "SMART2" to "$main.elliptical.smart.EllipticalSmartFragment",
            "WORKOUT2" to "$main.elliptical.workout.EllipticalWorkoutFragment",
            "COMPETITION2" to "$main.elliptical.competition.EllipticalCompetitionFragment",
            "EASE3" to "$main.treadmill.ease.TreadmillEaseFragment",
            "WORKOUT3" to "$main.treadmill.workout.TreadmillWorkoutFragment",
            "COMPETITION3" to "$main.treadmill.competition.TreadmillCompetitionFragment",
        )
        expected.forEach { (key, name) ->
            assertEquals(key, name, screen(key))
            // Class.forName throws if the named screen class is not on the classpath, so a
            // mistyped name in the graph fails here.
            Class.forName(name)
        }
        // No smart mode on the rowing machine or the treadmill: SportActivity sets no graph.
        assertNull(screen("SMART0"))
        assertNull(screen("SMART3"))
    }

    private fun panel(): SportDataView {
        val root = CoordinatorLayout(activity)
        val sheet = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // The sheet takes MATCH_PARENT width and WRAP_CONTENT height, and the BottomSheetBehavior
        // requires its CoordinatorLayout parent.
        root.addView(sheet, CoordinatorLayout.LayoutParams(-1, -2).apply { behavior = BottomSheetBehavior<LinearLayout>() })
        val time = FrameLayout(activity)
        root.addView(time)
        activity.setContentView(root)
        // Retrofit's create() only builds a proxy; the base URL is required before build()
        // succeeds.
        val service = Retrofit.Builder().baseUrl("http://api.beta.example/").build().create(SportService::class.java)
        // Every call builds a new panel, so a later panel() can only show a selection that was
        // saved.
        return SportDataView(activity, SportViewModel(service), sheet, time)
    }

    /** Taps a slot of the panel, then the metric's row in the list below it. */
    private fun choose(view: SportDataView, slot: Int, item: SportDataModelEnum) {
        view.itemContainer.getChildAt(slot).performClick()
        val list = view.panelView.findViewById<RecyclerView>(R.id.sport_data_list)
        // The list is measured and laid out at 800×4000 so that its rows exist as children;
        // without this, childCount is 0 and first() throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_des).text == item.lable }
        row.findViewById<ViewGroup>(R.id.linear_item).performClick()
    }

    @Test
    fun dataPanelKeepsTheChosenMetricsOfTheMachine() {
        BuildFlavor.flavor = "envFTMS"
        // The default metrics depend on the machine type, so the flavor and the Bluetooth type are
        // set before the panel is built.
        MotionStateMachine.setBleType(1)
        val view = panel()
        assertEquals(listOf(TIME, DISTANCE, CALORIES, SPEED, RPM), view.selectedItems)
        // Slot 4 changes from RPM to HEART_RATE.
        choose(view, 4, HEART_RATE)
        // A metric already shown elsewhere swaps places with the slot being edited.
        choose(view, 0, DISTANCE)
        // DISTANCE was already in slot 1, so choosing it for slot 0 swaps the two: TIME moves to
        // slot 1.
        assertEquals(listOf(DISTANCE, TIME, CALORIES, SPEED, HEART_RATE), view.selectedItems)
        assertEquals(HEART_RATE.lable, view.itemContainer.getChildAt(4).findViewById<TextView>(R.id.text_des).text)
        view.saveSelectedItems()

        // A fresh panel reads back the order saved just before.
        assertEquals(listOf(DISTANCE, TIME, CALORIES, SPEED, HEART_RATE), panel().selectedItems)
        // Each machine keeps its own choice.
        MotionStateMachine.setBleType(3)
        // Type 3 has its own default, with INCLINE in the last slot, so the bike's saved choice
        // does not carry over to it.
        assertEquals(listOf(TIME, DISTANCE, CALORIES, SPEED, INCLINE), panel().selectedItems)
    }

    /** A bike workout's segment that starts at 0 s counts from 0 s: its ring shows the seconds still to ride. */
    @Test
    @Config(application = App::class, shadows = [AppServiceHost::class])
    fun aWorkoutSegmentStartingAtZeroCountsFromZero() {
        // what a phone has and the JVM host does not: the device's id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The machine type and the mode are set before the activity is built, because the activity
        // starts its mode screen from them.
        MotionStateMachine.setBleType(1)
        MotionStateMachine.sportMode = SportMode.WORKOUT
        val content = mutableListOf(OptionTypeBean(hashMapOf<String, Number>("time" to 60), "time"), OptionTypeBean(hashMapOf<String, Number>("distance" to 100), "distance"))
        // The request is filled from the same content list that the response carries into the
        // activity.
        WorkoutDescriber.instance.fillWorkoutRequest(content, null)
        val workout = WorkoutDetailResponse("Two parts", "", 0, "2", 80, 1, false, content, "", "", "", "", 1)
        val sport = Robolectric.buildActivity(SportActivity::class.java, Intent().putExtra("extra_workout", workout)).setup().get()
        // Idling the main looper runs the work that the activity posted during setup.
        shadowOf(Looper.getMainLooper()).idle()
        // the session starts at 0 s; 20 s later the state machine refreshes the screen
        MotionData.sportTime = 20
        // Writing resumeCount drives the screen refresh that the state machine would otherwise
        // trigger.
        sport.viewModel.resumeCount.value = MotionData.sportTime
        // The first segment lasts 60 s and starts at 0 s, so 20 s in, the ring shows 60 − 20 = 40.
        assertEquals(40f, sport.findViewById<CircleProgress>(R.id.circleProgressBar).value)
    }
}
