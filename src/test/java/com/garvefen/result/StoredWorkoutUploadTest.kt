/*
 * Checks the list of sessions stored on the phone and sending one for upload. Two sessions are
 * stored, the upload screen lists them, and tapping one and confirming in UploadInfoDialog must
 * send an UploadData for that session on SportStateMachineBus. The test then does what the upload
 * service does, deleting the stored copy and sending UploadDataDone, after which the list must
 * reload to one row. Each step's effect is awaited with waitFor, which drains the main looper
 * while it polls.
 */
package com.garvefen.result

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.database.db.MobiDB
import com.garvefen.mobi.sportstatemachine.data.UploadData
import com.garvefen.mobi.sportstatemachine.data.UploadDataDone
import com.garvefen.mobi.sportstatemachine.deleteSportData
import com.garvefen.mobi.sportstatemachine.upSportUploadData
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.result.ui.SportDataUploadActivity
import com.garvefen.result.ui.weight.SportDataUploadAdapter
import com.garvefen.result.ui.weight.UploadInfoDialog
import com.garvefen.user.session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Uploading stored workouts (/result/sportDataUpload): the saved sessions, the confirm dialog and the reload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StoredWorkoutUploadTest {

    /**
     * Polls done until it holds, draining the main looper and sleeping 5 ms between tries; after
     * 10 seconds check throws, naming what.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "gave up waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * A 1080×1920 layout gives the list row views that can be found and clicked.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun aStoredWorkoutIsSentForUploadAndTheListReloadsWhenItIsDone() {
        // two sessions kept on the phone, as the session stores them while they run
        val older = session(40, 1200, 3000.0)
        val newer = session(10, 600, 1500.0)
        // Both sessions are stored the way a running session stores them.
        upSportUploadData(older)
        upSportUploadData(newer)
        // Two rows in the database means both stores are finished before the screen loads.
        waitFor("the stored sessions") { runBlocking { MobiDB.database.sportDataDao().loadAllSportData() }.size == 2 }

        val activity = Robolectric.buildActivity(SportDataUploadActivity::class.java).setup().get()
        val sent = mutableListOf<UploadData>()
        // The listener is registered before the tap so the UploadData sent on confirm is caught.
        SportStateMachineBus.receive(activity, UploadData::class.java) { sent.add(it) }
        val list = activity.findViewById<RecyclerView>(R.id.sport_data_list)
        waitFor("the list") { list.adapter!!.itemCount == 2 }
        assertEquals(activity.getString(R.string.record_uploaded), activity.findViewById<TextView>(R.id.tvToolbarTitle).text)

        // The expected distance is found by start time, so the check holds whatever order the list
        // uses.
        val tapped = (list.adapter as SportDataUploadAdapter).getItem(1)
        assertEquals(listOf(older, newer).single { it.startTime == tapped.startTime }.distance, tapped.distance, 0.0)
        list.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming in the dialog the row tap opened is what sends the upload request.
        UploadInfoDialog.instance.requireView().findViewById<View>(R.id.done).performClick()
        waitFor("the upload request") { sent.isNotEmpty() }
        // single fails the test if more than one request was sent.
        val chosen = sent.single().uploadData
        assertEquals(tapped.startTime, chosen.startTime)

        // the app's upload service deletes the stored copy once the server has it, and says so
        deleteSportData(chosen.startTime)
        waitFor("the deletion") { runBlocking { MobiDB.database.sportDataDao().loadAllSportData() }.size == 1 }
        // The done message is what makes the screen reload; one stored session should remain.
        SportStateMachineBus.send(UploadDataDone())
        waitFor("the reload") { list.adapter!!.itemCount == 1 }
    }
}
