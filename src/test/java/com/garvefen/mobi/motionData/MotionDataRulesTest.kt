/*
 * Checks the rules in MotionData, MotionStateMachine and HeartRateRecord with RxJava's computation
 * scheduler swapped for a TestScheduler, so timers move only when clock.advanceTimeBy is called.
 * Main-thread work runs at once on trampoline. It covers power and calories per device type, auto
 * pause then auto stop, and the one-second heart-rate polling. These objects are global, so
 * reset() puts sportStatus back to STOP and clears the plugins after each test.
 */
package com.garvefen.mobi.motionData

import com.garvefen.base.data.SportMode
import com.garvefen.base.ext.getPreferences
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.heart.HeartRateRecord
import com.garvefen.mobi.sportstatemachine.calculatePower
import com.garvefen.mobi.sportstatemachineInterface.GeneralSportData
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.jalmezo.base.ext.preference
import android.provider.Settings
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MotionDataRulesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own clock starting at zero.
     */
    private val clock = TestScheduler()

    @Before
    fun timers() {
        // the host hands every device an id; sessions are saved under it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3c2a")
        // Must be set before the code under test creates its timers, or those timers would run on
        // real time.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Leaves the state machine stopped so the next test does not begin with a session running.
        MotionStateMachine.sportStatus = SportState.STOP
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Power without a machine reading is the fitted curve, calories the VO2 rule per second (×1.5 elliptical); a rower's power is 2.8·v³. */
    @Test
    fun powerAndCaloriesFollowTheDeviceRules() {
        // The weight feeds the 72 / 3600 term of the calorie rule.
        preference.weight = 72
        ResistanceConstant.resistanceMax = 32
        MotionStateMachine.deviceType = DeviceType.BIKE.ordinal
        MotionStateMachine.sportStatus = SportState.START
        // This first packet sets the baseline; calories are measured from the value read just
        // after it.
        MotionData.upGeneralSportData(GeneralSportData(DeviceType.BIKE.ordinal, frequency = 70.0, speed = 6.0))
        val start = MotionData.calories

        // One more second of sport time is what lets the next packet add one second of calories.
        MotionData.sportTime += 1
        MotionData.upGeneralSportData(GeneralSportData(DeviceType.BIKE.ordinal, frequency = 70.0, speed = 6.0))
        // Power comes from cadence 70 and the current resistance, cut to an Int.
        val bikePower = calculatePower(70.0, MotionData.resistance).toInt()
        assertEquals(bikePower, MotionData.power)
        // For example, a power of 100 would give 100 / 1000 / 2 + 72 / 3600 = 0.05 + 0.02 = 0.07
        // per second.
        val bikeVo2 = bikePower / 1000.0 / 2 + 72 / 3600.0
        assertEquals(start + bikeVo2, MotionData.calories, 1e-9)

        // calories count the seconds between packets, not the packets
        MotionData.upGeneralSportData(GeneralSportData(DeviceType.ELLIPTICAL_MACHINE.ordinal, frequency = 70.0, speed = 2.0))
        // Sport time has not moved, so this packet adds nothing.
        assertEquals(start + bikeVo2, MotionData.calories, 1e-9)
        MotionData.sportTime += 2
        MotionData.upGeneralSportData(GeneralSportData(DeviceType.ELLIPTICAL_MACHINE.ordinal, frequency = 70.0, speed = 2.0))
        // Two seconds at the bike rate times 1.5; this needs the elliptical's power at cadence 70
        // to match the bike's.
        assertEquals(start + bikeVo2 + 2 * bikeVo2 * 1.5, MotionData.calories, 1e-9)

        MotionData.upGeneralSportData(GeneralSportData(DeviceType.ROWING_MACHINE.ordinal, frequency = 24.0, speed = 2.0))
        // 2.8 × 2.0³ = 22.4, cut to 22.
        assertEquals(22, MotionData.power)
    }

    /** With no data, START pauses itself after the auto-pause time and stops after the auto-stop time. */
    @Test
    fun startPausesThenStopsByItself() {
        // The pause comes after 10 s without data, and the stop 60 s after the pause, 70 s in all.
        getPreferences().setAutoPauseTime(10)
        getPreferences().setAutoStopTime(60)
        MotionStateMachine.sportMode = SportMode.EASE
        MotionStateMachine.deviceType = DeviceType.BIKE.ordinal
        MotionStateMachine.sportStatus = SportState.START

        // At 9 s still running; the tenth second brings AUTO_PAUSE.
        clock.advanceTimeBy(9, TimeUnit.SECONDS)
        assertEquals(SportState.START, MotionStateMachine.sportStatus)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(SportState.AUTO_PAUSE, MotionStateMachine.sportStatus)
        // 59 s into the pause it still holds, and the sixtieth second stops the session.
        clock.advanceTimeBy(59, TimeUnit.SECONDS)
        assertEquals(SportState.AUTO_PAUSE, MotionStateMachine.sportStatus)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(SportState.STOP, MotionStateMachine.sportStatus)
    }

    /** The heart rate is read from its sources each second from init until unInit. */
    @Test
    fun heartRateIsReadEachSecondUntilTheModuleStops() {
        // init starts the one-second read on the test clock; 77 is written by hand to see whether
        // a read overwrites it.
        HeartRateRecord.init()
        HeartRateRecord.heartRate = 77
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertNotEquals(77, HeartRateRecord.heartRate)
        // After unInit, two more seconds pass and the hand-written 77 stays, so no read ran.
        HeartRateRecord.unInit()
        HeartRateRecord.heartRate = 77
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(77, HeartRateRecord.heartRate)
    }
}
