package com.jalmezo.sport.ui.realscene

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Intent
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.sport.realscene.RealSceneAdapter
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobifitnessglobal.AppServiceHost
import com.garvefen.mobifitnessglobal.MainActivity
import com.garvefen.user.startedActivity
import com.google.android.exoplayer2.Player
import com.jalmezo.sport.R
import com.jalmezo.sport.service.PlayService
import com.jalmezo.sport.ui.AppServer
import com.jalmezo.sport.ui.idle
import com.jalmezo.sport.ui.until
import com.jalmezo.sport.ui.main.SportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/** The real-scene ride in the running app: a bike's scenery list, its video's download, and the ride playing it at the machine's pace. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppServiceHost::class])
class RealSceneRideTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppServer("ride", 1)

    init {
        // what a phone has and the JVM host does not: the device's id
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // frames follow the clock, so the screens' endless animations let the looper go idle
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aChosenSceneryIsDownloadedAndPlaysAtTheBikesPace() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        idle()
        // the main tab's fourth page, a bike's only, lists the server's sceneries
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 3
        fun page() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<RealSceneListFragment>().singleOrNull()?.view
        until(10_000) { page() != null }
        val list = page()!!.findViewById<RecyclerView>(R.id.recyclerView)
        until(10_000) { list.childCount == 1 }
        val scene = (list.adapter as RealSceneAdapter).data.single()

        // choosing it asks to download the video; the system's download finishes
        list.getChildAt(0).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val id = PreferenceManager.getDefaultSharedPreferences(app).getLong(scene.videoUrl, -1)
        val request = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id)
        File(shadowOf(request).destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        idle()
        // no machine connected: the Bluetooth check lets the ride go on without one
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        // the ride opens on the video, paused until the bike moves
        // (the main screen's restarts for the machine set before the test may come first)
        val ride = generateSequence { startedActivity() }.first { it.component!!.className == SportActivity::class.java.name }
        val sport = Robolectric.buildActivity(SportActivity::class.java, ride).setup().get()
        val rides = (sport.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager
        until(10_000) { rides.primaryNavigationFragment is RealSceneLiveActionFragment }
        until(10_000) { PlayService.exoPlayer.playbackState == Player.STATE_READY }
        assertEquals(Player.REPEAT_MODE_ONE, PlayService.exoPlayer.repeatMode)
        until(10_000) { MotionStateMachine.sportStatus == SportState.START }
        until(10_000) { !PlayService.exoPlayer.playWhenReady }

        // the bike's cadence comes in as the device module hands it on (60 rpm: 6.2 m/s)
        MotionData.setRPM(60.0)
        until(10_000) { PlayService.exoPlayer.playWhenReady }
        assertEquals((MotionData.speed / 4.16).toFloat(), PlayService.exoPlayer.playbackParameters.speed)
    }
}
