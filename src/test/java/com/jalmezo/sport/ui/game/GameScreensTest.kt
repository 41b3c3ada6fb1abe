/*
 * Signs a user in with device type 0 before each screen test and builds WorkoutViewModel over the
 * server's SportService and a Room database. The helpers render an adapter's rows one position at
 * a time and refetch game 1's stages after clearing their LiveData, so each wait sees the newest
 * fetch. GamePlayTest goes through SportSession instead: the game detail screen, then the play
 * screen, where the rower's strokes must lift the rover both before and after a lost stage's
 * Retry.
 */
package com.jalmezo.sport.ui.game

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager2.widget.ViewPager2
import app.game.GameListAdapter
import app.game.GameSuccessDialog
import app.game.GameStageAdapter
import com.garvefen.base.ui.base.BaseApplication
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.GamePlayUpload
import com.jalmezo.sport.data.api.service.ServiceManager
import com.jalmezo.sport.data.api.service.SportService
import com.jalmezo.sport.data.repository.WorkoutLocalDataSource
import com.jalmezo.sport.data.repository.WorkoutRemoteDataSource
import com.jalmezo.sport.data.repository.WorkoutRepository
import com.jalmezo.sport.db.SportDatabase
import com.jalmezo.sport.ui.AppServer
import com.jalmezo.sport.ui.AppServer.Companion.await
import com.jalmezo.sport.ui.main.SportSession
import com.jalmezo.sport.ui.until
import com.jalmezo.sport.ui.vm.SportViewModel
import com.jalmezo.sport.ui.vm.WorkoutViewModel
import com.jalmezo.sport.ui.widget.dialog.GameStageDialog
import devicestandin.FitnessMachineStandIn.Kind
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
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The game list, a game's stages, a played stage's upload and the stage-clear dialog, on a rowing machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GameScreensTest {
    private lateinit var app: AppServer
    private lateinit var db: SportDatabase
    private lateinit var vm: WorkoutViewModel

    @Before
    fun start() {
        // Device type 0, the rowing machine of the class comment; stop sets it back.
        app = AppServer("gina", 0)
        // fallbackToDestructiveMigration makes Room drop and rebuild the database when its schema
        // changed, instead of failing.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SportDatabase::class.java, "sport")
            .fallbackToDestructiveMigration().build()
        val sport = app.service<SportService>()
        // The same SportService feeds the repository twice, directly and through ServiceManager
        // for the remote source.
        vm = WorkoutViewModel(WorkoutRepository(sport, WorkoutRemoteDataSource(ServiceManager(sport)), WorkoutLocalDataSource(db)))
    }

    @After
    fun stop() {
        db.close()
        app.stop()
    }

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the game layouts inflate with its attributes.
        controller.get().setTheme(R.style.game_AppTheme)
        return controller.setup().get()
    }

    /** The rows an adapter shows in a laid-out list, each scrolled into view (a stage row fills the screen). */
    private fun rows(adapter: RecyclerView.Adapter<*>): List<View> {
        val activity = activity()
        // A cache of 20 keeps rows scrolled out of view from being recycled and rebound, so each
        // returned view still shows its own item.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); setItemViewCacheSize(20) }
        activity.setContentView(list)
        list.adapter = adapter
        return (0 until adapter.itemCount).map { i ->
            list.scrollToPosition(i)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(i)!!.itemView
        }
    }

    private fun stages(): List<com.jalmezo.sport.data.api.response.GameItemResponse> {
        // Cleared so the wait returns this fetch, not the stages from before an upload.
        vm.gameItemsLiveData.value = null
        vm.fetchGameInfo(1)
        // Any non-null value passes, as this LiveData has no status to check.
        return await(vm.gameItemsLiveData) { true }
    }

    @Test
    fun theGameListShowsTheServersGames() {
        vm.fetchGames()
        val games = await(vm.gameListLiveData) { it.status == Status.SUCCESS }.data!!.list!!
        val adapter = GameListAdapter().apply { setList(games) }

        assertEquals(listOf("Mars rover"), rows(adapter).map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
        assertEquals(1, games.single().game_id)
    }

    @Test
    fun aGameShowsItsStagesAndAClearedStageUnlocksTheNext() {
        val before = stages()
        assertEquals(listOf(1, 2, 3), before.map { it.level })
        // Only stage 1 starts unlocked.
        assertEquals(listOf(false, true, true), before.map { it.is_lock })
        val shown = rows(GameStageAdapter().apply { setList(before) })
        assertEquals("Stage 1", shown[0].findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Time 2:00", shown[1].findViewById<TextView>(R.id.tvTime).text.toString())
        // lockLayout is hidden only for the unlocked stage.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), shown.map { it.findViewById<View>(R.id.lockLayout).visibility })

        // the play screen uploads the stage it cleared, with its score
        val sport = SportViewModel(app.service())
        // Stage 1's chapter id with a score of 120.
        sport.gameUpload(GamePlayUpload(before[0].game_chapter_id, 120, 1))
        assertTrue(await(sport.gameUploadSuccess))

        val after = stages()
        // Clearing stage 1 unlocks stage 2; stage 3 stays locked.
        assertEquals(listOf(false, false, true), after.map { it.is_lock })
        assertEquals(120, after[0].max_score)
    }

    @Test
    fun aClearedStageAnnouncesTheNextAndThenHandsOn() {
        var handedOn = false
        // Made with 2, the dialog announces stage 3 and its 3:00; handedOn records the callback.
        val dialog = GameStageDialog(activity(), 2) { handedOn = true }
        dialog.show()
        assertEquals("STAGE 3", dialog.contentView.findViewById<TextView>(R.id.tvStage).text.toString())
        assertEquals("3:00", dialog.contentView.findViewById<TextView>(R.id.tvScheduledTime).text.toString())

        // Moves the main looper's clock 4.1 s ahead, enough for the dialog to close itself and
        // call back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100))
        assertFalse(dialog.isShowing)
        assertTrue(handedOn)

        // the mission-complete dialog closes from its close icon
        val success = GameSuccessDialog()
        // showNow adds the fragment at once, so its dialog exists for the click.
        success.showNow(activity().supportFragmentManager, "GameOver")
        success.dialog!!.findViewById<View>(R.id.ivClose).performClick()
        // Runs the dismissal posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(success.isAdded)
    }
}

/** A stage played on a rower, from the game's detail screen: the rider's strokes lift the rover, also after a lost stage's Retry. */
class GamePlayTest : SportSession(0, Kind.ROWER) {
    @Test
    fun strokesLiftTheRoverAlsoAfterRetry() {
        home()
        connectMachine()
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, Intent(app, GameDetailActivity::class.java).putExtra("id", 1)).setup().get()
        // Waits until the pager's adapter has items.
        until { detail.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount > 0 }
        detail.findViewById<View>(R.id.tvConfirm).performClick()
        // Robolectric does not start the play screen the confirm click asks for, so it is built
        // here from started().
        val play = Robolectric.buildActivity(SportGamePlayActivity::class.java, started()).setup().get()
        // Each turn calls ride() first; the rover counts as lifted once its centre is above
        // groundLevel, a smaller y being higher on screen.
        fun strokeLifts() = until { ride(); play.marsGameView!!.controller.game.run { rover.bounds.centerY() < groundLevel } }
        strokeLifts()
        // the rover's lives run out; Retry plays the stage again
        play.marsGameView!!.controller.game.timeLeft = 0
        until { ShadowAlertDialog.getLatestAlertDialog()?.findViewById<TextView>(R.id.positive)?.text == "Retry" }
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.positive).performClick()
        // Retry sets isFinished back to null, so the stage is being played again.
        until { play.viewModel.isFinished.value == null }
        strokeLifts()
    }
}
