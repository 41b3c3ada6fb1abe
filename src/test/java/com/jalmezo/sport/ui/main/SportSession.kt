package com.jalmezo.sport.ui.main

import android.app.AlertDialog
import android.app.DownloadManager
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.data.SportMode
import com.garvefen.base.ext.defaultSharedPreferences
import com.jalmezo.base.ext.getPreference
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobifitnessglobal.AppServiceHost
import com.garvefen.mobifitnessglobal.MainActivity
import com.garvefen.result.ui.CheckoutActivity
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CreateWorkoutRequest
import com.jalmezo.sport.data.api.request.OptionTypeBean
import com.jalmezo.sport.data.api.response.SportDataModelEnum
import com.jalmezo.sport.data.api.request.TotalMileageRequest
import com.jalmezo.sport.data.api.service.SportService
import com.jalmezo.sport.data.api.service.UserService
import com.jalmezo.sport.service.PlayService
import com.jalmezo.sport.ui.AppServer
import com.jalmezo.sport.ui.idle
import com.jalmezo.sport.ui.until
import com.jalmezo.sport.ui.ease.EaseMainFragment
import com.jalmezo.sport.ui.main.bike.ease.BikeEaseFragment
import com.jalmezo.sport.ui.main.bike.smart.BikeSmartFragment
import com.jalmezo.sport.ui.main.bike.workout.BikeWorkoutFragment
import com.jalmezo.sport.ui.main.rowing.competition.RowingCompetitionFragment
import com.jalmezo.sport.ui.main.rowing.liveaction.RowingLiveActionFragment
import com.jalmezo.sport.ui.main.rowing.professional.ProfessionalPerspectiveFragment
import com.jalmezo.sport.ui.main.treadmill.ease.TreadmillEaseFragment
import com.jalmezo.sport.ui.workout.WorkoutDetailActivity
import devicestandin.FitnessMachineStandIn
import devicestandin.FitnessMachineStandIn.Kind
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer

/**
 * The workout session in the running app: SportActivity at /sport/main with its mode screen, the
 * state machine, and a bike (the device stand-in) connected over Bluetooth to the app's service.
 * Each job is a class of its own, so it gets a JVM of its own (the app's objects outlive a test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppServiceHost::class])
abstract class SportSession(deviceType: Int = 1, kind: Kind = Kind.BIKE) {
    val app = RuntimeEnvironment.getApplication()
    val server = AppServer("session", deviceType)
    val machine = FitnessMachineStandIn(kind, "FTMS-$kind")
    lateinit var gatt: BluetoothGatt
    /** Every command that the app wrote to the machine, in order. */
    val written = mutableListOf<List<Byte>>()

    init {
        // what a phone has and the JVM host does not: the device's id
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // frames follow the clock, so the screens' endless animations let the looper go idle
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() = server.stop()

    /** The main screen, which tells the state machine the user's machine. */
    fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        return main
    }

    /** The machine connects to the app's Bluetooth service, which reads it and subscribes to its data. */
    fun connectMachine() {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val remote = adapter.getRemoteDevice("11:22:33:44:55:03")
        shadowOf(remote).setName(machine.name)
        // (the app binds its device service at start; until then a connect is dropped)
        until { MobiDeviceModule.connectMobiBleDevice(MobiDeviceEntity().apply { address = remote.address }); shadowOf(remote).bluetoothGatts.isNotEmpty() }
        gatt = shadowOf(remote).bluetoothGatts.last()
        shadowOf(gatt).gattCallback = Recorder(shadowOf(gatt).gattCallback, written)
        machine.services().forEach { service ->
            shadowOf(gatt).addDiscoverableService(service)
            service.characteristics.forEach { shadowOf(gatt).allowCharacteristicNotification(it) }
        }
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // the battery level is read after the data subscriptions, one GATT call at a time
        until(60_000) { MobiDeviceInfo.currentMobiDeviceEntity?.battery == 100 }
    }

    /** Seconds of riding, as the machine notifies them. */
    fun ride(seconds: Int = 1) = repeat(seconds) {
        machine.tick()
        machine.notify(gatt, shadowOf(gatt).gattCallback)
        idle(100)
    }

    /** Rides until the app's GATT queue has written [command] to the machine. */
    fun awaitCommand(vararg command: Int) {
        until { ride(); command.map { it.toByte() } in written }
    }

    /** The screen that the app started last (frames, and with them the main looper, follow the clock). */
    fun started(): Intent {
        var intent: Intent? = null
        until { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** SportActivity from the intent the app started, once its countdown has started the state machine. */
    fun session(): SportActivity {
        val intent = started()
        assertEquals(SportActivity::class.java.name, intent.component!!.className)
        val sport = Robolectric.buildActivity(SportActivity::class.java, intent).setup().get()
        until { MotionStateMachine.sportStatus == SportState.START }
        return sport
    }

    fun screen(activity: SportActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Taps a slot of the data panel, then the metric's row in the list below it, then the slot again. */
    fun choose(view: app.sport.dataview.SportDataView, slot: Int, item: SportDataModelEnum) {
        view.itemContainer.getChildAt(slot).performClick()
        val list = view.panelView.findViewById<RecyclerView>(R.id.sport_data_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_des).text == item.lable }
            .findViewById<View>(R.id.linear_item).performClick()
        view.itemContainer.getChildAt(slot).performClick()
    }
}

/** The app's GATT callback, keeping each command that the app writes to the machine. */
class Recorder(private val app: BluetoothGattCallback, private val written: MutableList<List<Byte>>) : BluetoothGattCallback() {
    override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) = app.onConnectionStateChange(g, status, state)
    override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
    override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
    override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) = app.onCharacteristicRead(g, c, status)
    override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) = app.onCharacteristicRead(g, c, value, status)
    override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) = app.onCharacteristicChanged(g, c)
    override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray) = app.onCharacteristicChanged(g, c, value)
    override fun onDescriptorRead(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorRead(g, d, status)
    override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
    override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
        written += shadowOf(g).latestWrittenBytes.toList()
        app.onCharacteristicWrite(g, c, status)
    }
}

/** Quick start: the Bluetooth check, then the ease session, whose +/- resistance goes to the machine. */
class QuickStartTest : SportSession() {
    @Test
    fun quickStartOpensTheEaseSessionWhoseResistanceButtonsDriveTheMachine() {
        home().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<EaseMainFragment>().single()
            .requireView().findViewById<View>(R.id.tvConfirm).performClick()
        idle(200)
        // no machine yet: the prompt offers to connect one or to skip
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("No Bike connected. Connect one now?", shadowOf(prompt).message)
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val sport = session()
        assertEquals(SportMode.EASE, MotionStateMachine.sportMode)
        assertTrue(screen(sport) is BikeEaseFragment)

        connectMachine()
        until { ride(); MotionData.resistance == 8 }
        val panel = sport.sportLayoutController!!
        choose(panel, 4, SportDataModelEnum.RESISTANCE)
        // the collapsed sheet shows the control whole, its buttons on the screen
        val add = panel.controlPanel.findViewById<View>(R.id.frame_add_1)
        idle(100)
        val at = IntArray(2).also { add.getLocationInWindow(it) }
        assertTrue(at[1] + add.height <= sport.window.decorView.height)
        // FTMS "set target resistance level" (op code 4), in tenths
        add.performClick()
        awaitCommand(4, 90, 0)
        panel.controlPanel.findViewById<View>(R.id.frame_reduce_1).performClick()
        panel.controlPanel.findViewById<View>(R.id.frame_reduce_1).performClick()
        awaitCommand(4, 70, 0)
    }
}

/** The smart mode sets the machine's resistance to its target (12) while the rider pedals. */
class SmartModeTest : SportSession() {
    @Test
    fun smartModeStepsTheResistanceToItsTarget() {
        home()
        connectMachine()
        ARouter.getInstance().build("/sport/main").withInt("extra_sport_mode", SportMode.SMART.ordinal).navigation()
        assertTrue(screen(session()) is BikeSmartFragment)
        // nothing is sent while the rider does not pedal
        machine.cadence = 0.0
        ride(20)
        assertFalse(listOf<Byte>(4, 120, 0) in written)
        machine.cadence = 80.0
        awaitCommand(4, 120, 0)
    }
}

/**
 * A workout started from its detail screen: the first segment ends by distance, the next by
 * time, each setting its share of the machine's resistance; the last one finishes the session.
 */
class WorkoutModeTest : SportSession() {
    @Test
    fun workoutModeMovesToTheNextSegmentByDistanceThenTime() {
        home()
        connectMachine()
        val workout = CreateWorkoutRequest(name = "Two parts", content = mutableListOf(
            OptionTypeBean(hashMapOf<String, Number>("distance" to 100, "resistance_percentage" to 50), "distance"),
            OptionTypeBean(hashMapOf<String, Number>("time" to 3, "resistance_percentage" to 25), "time")))
        val id = runBlocking { server.service<SportService>().createWorkout(workout) }
            .let { ((it.data as Map<*, *>)["training_id"] as Double).toInt() }
        val detail = Robolectric.buildActivity(WorkoutDetailActivity::class.java,
            Intent(app, WorkoutDetailActivity::class.java).putExtra("id", id)).setup().get()
        until { detail.viewModel.workoutDetailLiveData.value?.data != null }
        detail.findViewById<View>(R.id.tvConfirm).performClick()
        val sport = session()
        assertTrue(screen(sport) is BikeWorkoutFragment)

        // 50 % of the machine's 24 levels, then 25 % once 100 m are ridden (20 m/s)
        awaitCommand(4, 120, 0)
        machine.speedKmh = 72.0
        awaitCommand(4, 60, 0)
        // three seconds later the workout is complete and the result screen opens
        until { ride(); MotionStateMachine.sportStatus == SportState.STOP }
        assertEquals(CheckoutActivity::class.java.name, started().component!!.className)
    }
}

/** The pause button pauses the state machine behind the pause dialog; "go on" resumes it. */
class PauseDialogTest : SportSession() {
    @Test
    fun pauseDialogPausesAndResumesTheSession() {
        home()
        connectMachine()
        ARouter.getInstance().build("/sport/main").withInt("extra_sport_mode", SportMode.EASE.ordinal).navigation()
        val mode = screen(session()) as BaseSportModeFragment
        ride(2)
        mode.requireView().findViewById<View>(R.id.ivPause).performClick()
        idle(100)
        assertEquals(SportState.MANUAL_PAUSE, MotionStateMachine.sportStatus)
        assertTrue(mode.pauseDialog!!.isShowing)
        val time = MotionData.sportTime
        ride(15)
        assertEquals(time, MotionData.sportTime)

        mode.pauseDialog!!.findViewById<View>(R.id.tvGoOn)!!.performClick()
        idle(100)
        assertEquals(SportState.START, MotionStateMachine.sportStatus)
        assertFalse(mode.pauseDialog!!.isShowing)
        until { ride(); MotionData.sportTime > time }
    }
}

/** On a treadmill the data panel's speed and incline slots drive the machine. */
class TreadmillControlsTest : SportSession(3, Kind.TREADMILL) {
    @Test
    fun speedAndInclineButtonsDriveTheTreadmill() {
        home()
        connectMachine()
        ARouter.getInstance().build("/sport/main").withInt("extra_sport_mode", SportMode.EASE.ordinal).navigation()
        val sport = session()
        assertTrue(screen(sport) is TreadmillEaseFragment)
        until { ride(); MotionData.incline == 2 && MotionData.speed > 0 }
        val panel = sport.sportLayoutController!!
        // FTMS "set target speed" (op code 2) in 0.01 km/h: 24 km/h + 1, then + 0.1
        panel.itemContainer.getChildAt(3).performClick()
        panel.controlPanel.findViewById<View>(R.id.frame_add_1).performClick()
        awaitCommand(2, 0xC4, 0x09)
        panel.controlPanel.findViewById<View>(R.id.frame_add_2).performClick()
        awaitCommand(2, 0xCE, 0x09)
        // "set target inclination" (op code 3) in 0.1 %: 2 % + 1, and never past the machine's 15 %
        panel.itemContainer.getChildAt(4).performClick()
        panel.controlPanel.findViewById<View>(R.id.frame_add_1).performClick()
        awaitCommand(3, 30, 0)
        repeat(15) { panel.controlPanel.findViewById<View>(R.id.frame_add_1).performClick() }
        awaitCommand(3, 150, 0)
        ride(3)
        assertEquals(listOf<Byte>(3, 150.toByte(), 0), written.last())
    }
}

/** A treadmill quick start runs with the belt: distance and time count, and the finished run reaches the server. */
class TreadmillQuickStartTest : SportSession(3, Kind.TREADMILL) {
    @Test
    fun aTreadmillQuickStartCountsAndUploadsTheRun() {
        val main = home()
        connectMachine()
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<EaseMainFragment>().single()
            .requireView().findViewById<View>(R.id.tvConfirm).performClick()
        val mode = screen(session()) as BaseSportModeFragment
        until { ride(); MotionData.distance > 0 && MotionData.sportTime >= 3 }
        assertEquals(SportState.START, MotionStateMachine.sportStatus)
        // the screen's pause button pauses the belt; the pause dialog then ends the run
        mode.requireView().findViewById<View>(R.id.tvStartPause).performClick()
        until { ride(); mode.pauseDialog?.isShowing == true }
        mode.pauseDialog!!.findViewById<View>(R.id.tvEnd)!!.performClick()
        assertEquals(CheckoutActivity::class.java.name, started().component!!.className)
        until { runBlocking { server.service<UserService>().getTotalMileage(TotalMileageRequest(3, getPreference().userId.toString())) }.data!!.record_times == 1 }
    }
}

/**
 * A rowing race's view menu: the professional view, then the rowing video, which is downloaded
 * first and then plays at the rower's pace.
 */
class RowingViewsTest : SportSession(0, Kind.ROWER) {
    @Test
    fun theViewMenuOpensTheProfessionalViewAndTheDownloadedVideo() {
        home()
        connectMachine()
        // the race of a room with the rower alone in it, as the room screen starts it
        val room = """{"id":"room-1","creator_id":${getPreference().mobiId()},"distance":500,"user_list":[{"mobi_id":${getPreference().mobiId()},"position":1,"real":1}]}"""
        ARouter.getInstance().build("/sport/main").withInt("extra_sport_mode", SportMode.COMPETITION.ordinal)
            .withString("extra_competition_room_str", room).navigation()
        val sport = session()
        assertTrue(screen(sport) is RowingCompetitionFragment)
        // the rower's pace in the data panel, per 500 m
        assertEquals("/500m", sport.sportLayoutController!!.itemContainer.getChildAt(3).findViewById<TextView>(R.id.text_unit).text)
        // the race's ranking, as the screen draws it: the rower's row with the metres rowed
        val ranking = screen(sport).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { ride(); ranking.childCount == 1 && ranking.getChildAt(0).findViewById<TextView>(R.id.tvDistance).text != "0m" }
        assertEquals("1", ranking.getChildAt(0).findViewById<TextView>(R.id.tvPosition).text)
        fun pick(view: Int) {
            screen(sport).requireView().findViewById<View>(R.id.ivMore).performClick()
            val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView)
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, 2000)
            list.getChildAt(view).performClick()
            idle(300)
        }
        pick(1)
        assertTrue(screen(sport) is ProfessionalPerspectiveFragment)
        // no video yet: the live-action view asks to download it
        pick(2)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(100)
        val request = shadowOf(app.getSystemService(DownloadManager::class.java))
            .getRequest(app.defaultSharedPreferences.getLong("rowing_id", -1))
        assertEquals("http://static.na-api.sportvideo.example/scenery/rowing.mp4", shadowOf(request).uri.toString())
        assertTrue(screen(sport) is ProfessionalPerspectiveFragment)
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        pick(2)
        assertTrue(screen(sport) is RowingLiveActionFragment)
        until { ride(); PlayService.exoPlayer.playWhenReady }
        assertEquals((MotionData.speed / 4.16).toFloat(), PlayService.exoPlayer.playbackParameters.speed)
    }
}
