/*
 * Runs the real-scene jobs against AppServer and Robolectric's shadow DownloadManager.
 * RealSceneViewModel loads the scene list, and DownloadService then queues the scene's video. The
 * download id is stored in default shared preferences under the video URL, which is how the test
 * finds the system request. The test stands in for the system: it writes a file at the request's
 * destination, marks the request successful and broadcasts ACTION_DOWNLOAD_COMPLETE, after which a
 * DownloadInfo is expected on DownloadBus. The second test shows checkExistingDownload rejecting a
 * stored download whose file is missing or whose status is failed, so the next startDownload
 * queues a new request.
 */
package com.jalmezo.sport.ui.realscene

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.preference.PreferenceManager
import androidx.activity.ComponentActivity
import app.sport.realscene.PlayUriConsumer
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.devicemanager.data.event.DownloadBus
import com.garvefen.devicemanager.data.event.DownloadInfo
import com.garvefen.devicemanager.ui.main.download.DownloadStatus
import com.google.android.exoplayer2.Player
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.data.api.service.SportService
import com.jalmezo.sport.service.DownloadService
import com.jalmezo.sport.service.PlayService
import com.jalmezo.sport.ui.AppServer
import com.jalmezo.sport.ui.AppServer.Companion.await
import com.jalmezo.sport.ui.vm.RealSceneViewModel
import com.jalmezo.sport.ui.vm.getSceneList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The real-scene list of a bike, the download of a scenery video and its playback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RealSceneJobsTest {
    /**
     * Created fresh before each test and stopped after it.
     */
    private lateinit var app: AppServer

    @Before
    fun start() {
        app = AppServer("rio", 1)
    }

    @After
    fun stop() = app.stop()

    @Test
    fun aBikeListsItsSceneriesAndDownloadsOneToPlayIt() {
        val vm = RealSceneViewModel(app.service<SportService>())
        // The scene list is awaited through its LiveData until it reports success; exactly one
        // scene is expected, for device type 1.
        vm.launch { vm.getSceneList() }
        val scene = await(vm.sceneListLiveData) { it.status == Status.SUCCESS }.data!!.list.single()
        assertEquals(1, scene.deviceType)

        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        // Binding with the fileUrl extra is enough to queue the download, so checkExistingDownload
        // already reports it as pending.
        val binder = service.onBind(Intent(context, DownloadService::class.java).putExtra("fileUrl", scene.videoUrl)) as DownloadService.DownloadBinder
        assertEquals(DownloadStatus.STATUS_PENDING, binder.service.checkExistingDownload(scene.videoUrl)!!.downloadStatus)
        // the system finishes the download into the app's download folder
        val id = PreferenceManager.getDefaultSharedPreferences(context).getLong(scene.videoUrl, -1)
        val request = shadowOf(service.getSystemService(DownloadManager::class.java)).getRequest(id)
        assertEquals(Uri.parse(scene.videoUrl), shadowOf(request).uri)
        // The shadow DownloadManager writes no file, so the test creates a 16-byte one at the
        // request's destination; without it the finished download would not count, as
        // aVanishedVideoIsDownloadedAgain shows.
        File(shadowOf(request).destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        // A set-up activity is a started lifecycle owner for the bus subscription, which is made
        // before the completion broadcast is sent.
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val heard = mutableListOf<DownloadInfo>()
        DownloadBus.INSTANCE.receive(owner) { if (it is DownloadInfo) heard += it }
        shadowOf(Looper.getMainLooper()).idle()
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        val deadline = System.currentTimeMillis() + 5_000
        // The completion is delivered through the main looper, so the test idles it for up to 5 s
        // until one DownloadInfo is heard.
        while (heard.isEmpty() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        val done = heard.single()
        assertEquals(DownloadStatus.STATUS_SUCCESSFUL, done.downloadStatus)
        assertEquals(id, done.downloadId)
        // After completion the service's own lookup returns the same file URI as the bus event.
        assertEquals(done.fileUri, binder.service.checkExistingDownload(scene.videoUrl)!!.fileUri)
        // The file is expected in the app's external Downloads folder, named after the last path
        // segment of the URL.
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), scene.videoUrl.substringAfterLast('/')).let {
            assertEquals(it.path, Uri.parse(done.fileUri).path)
        }

        // the ride plays the file in a loop, paused until the machine moves
        PlayUriConsumer<Boolean>(Uri.parse(done.fileUri)).accept(true)
        // Idling lets PlayService's player prepare the file and reach the ready state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Player.STATE_READY, PlayService.exoPlayer.playbackState)
        assertEquals(Player.REPEAT_MODE_ONE, PlayService.exoPlayer.repeatMode)
        assertFalse(PlayService.exoPlayer.playWhenReady)
    }

    @Test
    fun aVanishedVideoIsDownloadedAgain() {
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        val url = "http://static.assets.example/scene_coast.mp4"
        // The download is started directly, and no file is ever written at its destination.
        service.startDownload(url)
        val manager = shadowOf(service.getSystemService(DownloadManager::class.java))
        val request = manager.getRequest(PreferenceManager.getDefaultSharedPreferences(context).getLong(url, -1))
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        // the finished file is gone, so the stored download no longer counts
        assertNull(service.checkExistingDownload(url))
        shadowOf(request).status = DownloadManager.STATUS_FAILED
        assertNull(service.checkExistingDownload(url))
        // With the stored download rejected, a second start queues a new request, making two in
        // all.
        service.startDownload(url)
        assertEquals(2, manager.requestCount)
    }
}
