/*
 * Runs one stage of a rowing-driven side-scrolling game. initMarsGame builds a MarsView for the
 * stage's level and lays out event, pickup and obstacle sprites at random positions along a track
 * whose length depends on the level. It then hands those lists to the view layers and to the game.
 * Stroke samples from SportStateMachineBus move the game, and SportViewModel LiveData feeds the
 * energy icons, the warning banner, the progress bar and the win or loss dialogs. One ExoPlayer
 * plays short effects and a second loops the level's music, which onPause saves and onResume
 * restores. Pausing, exiting and restarting go through the companion helpers and restartGame,
 * which keep MotionStateMachine's sport status in step with the screen.
 */
package com.jalmezo.sport.ui.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.data.SportMode
import com.garvefen.base.ext.dp
import com.garvefen.base.ext.invisible
import com.garvefen.base.ext.isDialogFragmentShowing
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.onClick
import com.garvefen.base.ext.removeSelfFromParent
import com.garvefen.base.ext.setMargins
import com.garvefen.base.ext.topBottomBackground
import com.garvefen.base.ext.visible
import com.garvefen.base.widget.CountDownDialog
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.data.RowingInstantData
import com.garvefen.mobi.device.event.GameAgainEvent
import com.garvefen.mobi.device.event.MobiDeviceConnectState
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.jalmezo.base.ext.preferences
import com.jalmezo.base.ext.showEndExerciseDialog
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.GamePlayUpload
import com.jalmezo.sport.data.api.response.GameItemResponse
import com.jalmezo.sport.ui.main.customview.mars.MarsGame
import com.jalmezo.sport.ui.main.customview.mars.MarsInfoModel
import com.jalmezo.sport.ui.main.customview.mars.MarsItemType
import com.jalmezo.sport.ui.main.customview.mars.TileHelper
import com.jalmezo.sport.ui.vm.SportViewModel
import com.jalmezo.sport.ui.widget.CustomProgressBar
import com.jalmezo.sport.ui.widget.TopStatusToolbar

import app.game.GameSuccessDialog
import app.game.SportGamePlayActivityBase
import app.game.SportGamePlayStageObserver
import app.mars.view.EventSprite
import app.mars.view.GameSprite
import app.mars.view.GroundBlockSprite
import app.mars.view.HoleSprite
import app.mars.view.MarsView
import app.mars.view.ObstacleSprite
import app.mars.view.SwingingSprite
import app.mars.view.WallSprite
import app.ui.progress.CountDownDialog2

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.abs
import kotlin.random.Random

/**
 * The ARouter path that opens this screen; the stage to play arrives in the intent under
 * "game_item".
 */
@Route(path = "/sport/play")
class SportGamePlayActivity : SportGamePlayActivityBase() {

    /**
     * Sound-effect player. initMarsGame sets playWhenReady once, so each prepare call starts the
     * new clip at once and cuts off the clip that was playing; effects never overlap.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Background-music player, set to repeat all; onPause saves its position and onResume restores
     * it.
     */
    private var bgmPlayer: SimpleExoPlayer? = null
    /**
     * Read once, on first access, from the intent extra "game_item". Its level, 1..9, selects the
     * track length, the sprite odds, the tiles, the music and the background colours.
     */
    val gameItem: GameItemResponse? by lazy {
        (intent.getParcelableExtra<GameItemResponse>("game_item") ?: "") as GameItemResponse?
    }
    val viewModel: SportViewModel by viewModels()
    /**
     * Each initMarsGame call replaces this with a new MarsView, so restartGame has to put the new
     * view into the frame layout again.
     */
    var marsGameView: MarsView? = null
    /**
     * Passed to playBonesSound when a pull lands while the view is in its event state; while it is
     * null such a pull plays nothing.
     */
    var lastEventSprite: EventSprite? = null
    /**
     * Energy cap: the number of energy icons built in onCreate and the value restartGame resets
     * energy to.
     */
    private val maxEnergy = 6
    /**
     * Read in onCreate to decide which icons start visible; updateEnergy keeps it at the latest
     * truncated energy.
     */
    private var currentEnergy = maxEnergy
    private val animDuration = 500L
    /**
     * Working value for animateEnergy, set per icon to 1 (kept) or 0 (shrunk away).
     */
    private var scaleTarget = 0F
    val fadeDuration = 500L
    /**
     * Fade animator for the warning banner; showItemWarning cancels it when a new warning arrives
     * and sets the banner back to full opacity.
     */
    var warningAnimator = ObjectAnimator()
    /**
     * Time in milliseconds the warning banner stays before its fade runnable fires.
     */
    private val warningDelay = 3000L
    val tickInterval = 200
    /**
     * Posts the delayed banner fade; showItemWarning clears all its pending callbacks first, so
     * only the newest warning's fade runs.
     */
    private val handler = Handler()
    /**
     * Music position in milliseconds, saved by onPause and sought back to by onResume.
     */
    private var playbackPosition: Long = 0
    /**
     * startPlaying sets this to 2 just before it uploads the result.
     */
    var gameState = 0
    /**
     * setGameOverData dismisses this when it is showing, on every call.
     */
    var gameOverDialog: CountDownDialog2? = null
    /**
     * Built once by showPauseDialog and reused; onResume checks it so music and motion stay
     * stopped while it is open.
     */
    private var pauseDialog: AppCompatAlertDialog? = null
    /**
     * Incremented, with totalScore adding that round's score, each time setGameOverData receives
     * true.
     */
    private var clearedStages: Int = 0
    private var totalScore: Int = 0
    /**
     * Inflated once, on first use by showPauseDialog. Continue resumes the round, and End goes
     * through onBackPressed so the end-exercise confirmation still applies.
     */
    private val pauseView: View by lazy {
        View.inflate(
            this@SportGamePlayActivity,
            R.layout.sport_dialog_sport_pause_end_layout, null
        ).apply {
            findViewById<TextView>(R.id.tvGoOn).setOnClickListener {
                pauseDialog?.dismiss()
                // The pause state set by showPauseState is lifted, then onResume is called
                // directly to restart the music from the saved position and clear the view's
                // stopped flag.
                MotionStateMachine.setSportStatus(SportState.START)
                findViewById<View>(R.id.grayShadeView)?.gone()
                onResume()
            }
            findViewById<TextView>(R.id.tvEnd).setOnClickListener {
                pauseDialog?.dismiss()
                onBackPressed()
            }
        }
    }

    companion object {

        /**
         * Plays the button sound, sets gameState to 2 and then sends the result upload. The sound
         * starts at once because the effect player's playWhenReady is already true.
         */
        @JvmStatic
        fun startPlaying(self: SportGamePlayActivity) {
            self.player?.prepare(
                self.buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_button))
            )
            self.gameState = 2
            self.uploadGameResult()
        }

        /**
         * Gives the screen its paused look and sets MANUAL_PAUSE. The pause dialog's Continue
         * reverses the status and the grey shade, and onResume restores the pause icon.
         */
        @JvmStatic
        fun showPauseState(self: SportGamePlayActivity) {
            self.findViewById<ImageView>(R.id.ivPause)?.setImageResource(R.drawable.sport_ic_tr_start)
            MotionStateMachine.setSportStatus(SportState.MANUAL_PAUSE)
            self.findViewById<View>(R.id.grayShadeView)?.visible()
        }

        /**
         * Creates the dialog on the first call only. It is not cancelable, so back or an outside
         * touch cannot close it; only Continue or End dismiss it. The transparent window
         * background lets the inflated layout's own shape show, and calling this while the dialog
         * is up does nothing.
         */
        @JvmStatic
        fun showPauseDialog(self: SportGamePlayActivity) {
            if (self.pauseDialog == null) {
                self.pauseDialog = AppCompatAlertDialog.Builder(self)
                    .setView(self.pauseView)
                    .setCancelable(false)
                    .create()
                self.pauseDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            if (!self.pauseDialog!!.isShowing) self.pauseDialog?.show()
        }

        /**
         * Sets the sport status to STOP, releases both players and stops the game view, and only
         * then finishes the activity and opens the "/result/finish" route. onDestroy later calls
         * release on both players again.
         */
        @JvmStatic
        fun exitGame(self: SportGamePlayActivity) {
            MotionStateMachine.setSportStatus(SportState.STOP)
            self.player?.release()
            self.bgmPlayer?.release()
            self.marsGameView?.let {
                // The game view is stopped before finishing so it stops ticking after the screen
                // closes.
                it.stopped = true
            }

            self.finish()
            ARouter.getInstance().build("/result/finish").navigation(self)
        }
    }

    /**
     * Builds the whole round for the current level; onCreate and restartGame call it before
     * controller.start. Every call makes a fresh MarsView and new random sprite lists, so no two
     * rounds share a layout. The players are created only on the first call, but the music track
     * is prepared again on every call, so a restart plays the music from the beginning.
     */
    fun initMarsGame() {
        marsGameView = MarsView(this)
        gameItem?.let { item ->
            marsGameView?.let { theme ->
                // Levels run 1..9; the tables below are indexed 0..8.
                val type = item.level - 1
                // The view's theme takes the 0-based level.
                theme.theme = type
                //赛道长度
                val scaleArry: Array<Int> = arrayOf(1, 2, 3, 2, 3, 4, 3, 4, 5)
                // The track length comes from a 9-entry table indexed by level - 1, so a level
                // outside 1..9 throws here. For example, level 4 gives 2 * 60 = 120, its 2:00.
                theme.controller.game.scaleFactor = scaleArry[type].toFloat() * 60
                //普通精灵的随机间隔
                val curveFactor: Array<Double> = arrayOf(3.0, 2.0, 1.0)
                // Pickups (the battery branch), obstacles and event sprites in that order; each
                // list goes to its own layer of the game view further down.
                val waitItems: MutableList<GameSprite> = CopyOnWriteArrayList()
                val pendingItems: MutableList<GameSprite> = CopyOnWriteArrayList()
                val doneItems: MutableList<EventSprite> = CopyOnWriteArrayList()
                val info: MarsInfoModel = MarsInfoModel()
                // defaultIndex holds the 1-based level, which the probability tables below switch
                // on.
                info.defaultIndex = type + 1

                // Weights for the eight possible picks of a straight-track event, one row per
                // level group. The pick is later split with / 4 into the event type and with % 4
                // into its priority.
                val eventProbTiers = arrayOf(
                    floatArrayOf(0.4f, 0.1f, 0.0f, 0.0f, 0.4f, 0.1f, 0.0f, 0.0f),
                    floatArrayOf(0.2f, 0.2f, 0.1f, 0.0f, 0.2f, 0.2f, 0.1f, 0.0f),
                    floatArrayOf(0.1f, 0.3f, 0.1f, 0.0f, 0.1f, 0.3f, 0.1f, 0.0f)
                )
                //事件精灵生成，偶数位置为弯道事件
                for (i in 1 until theme.controller.game.scaleFactor.toInt() / theme.controller.eventInterval) {
                    // Events sit at whole multiples of eventInterval. i stops one short of length
                    // / eventInterval, so no event is placed at the start or at the finish, and
                    // every even i gives a curve event.
                    val curve = i % 2 == 0
                    // Level 2 uses its curve pick as it is, and every other level shifts the pick
                    // by level - 3. For level 9 a pick of 2 becomes 8, so index = 8 / 4 + 2 = 4
                    // (the diamond image) and priority = 8 % 4 + 1 = 1.
                    val probIdx = if (curve) {
                        val picked = info.pickWeightedFromFloats(
                            when (info.defaultIndex) {
                                2 -> floatArrayOf(0.9f, 0.1f, 0.0f)
                                else -> floatArrayOf(0.3f, 0.6f, 0.1f)
                            }
                        )
                        if (info.defaultIndex != 2) picked + info.defaultIndex - 3 else picked
                    } else {
                        // Straight-track events: levels 3 and 5, 6 and 7, and 8 and 9 each use one
                        // weight row. Levels 1, 2 and 4 always get pick 0, which means event type
                        // 0 with priority 2.
                        when (info.defaultIndex) {
                            3, 5 -> {
                                info.pickWeightedFromFloats(eventProbTiers[0])
                            }

                            6, 7 -> {
                                info.pickWeightedFromFloats(eventProbTiers[1])
                            }

                            8, 9 -> {
                                info.pickWeightedFromFloats(eventProbTiers[2])
                            }

                            else -> {
                                0
                            }
                        }
                    }
                    // Curve events shift the event type by 2 and start their priority at 1,
                    // straight ones at 2. A straight pick of 5 gives type 5 / 4 = 1 and priority 5
                    // % 4 + 2 = 3.
                    val index = probIdx / 4 + if (curve) 2 else 0
                    val probZ =
                        MarsInfoModel.MarsEventType.values()[index] to probIdx % 4 + if (curve) 1 else 2
                    val (event, index1) = probZ
                    // The x position is in track units times MarsGame.maxScale, the same scale
                    // used for item positions and for the finish line.
                    val eventX = (theme.controller.eventInterval * i) * MarsGame.maxScale
                    val groundY = theme.controller.groundY
                    val sprite = EventSprite()
                    // Only event ordinals 2, 3 and 4 get a season image here; other events keep
                    // the imageRes that EventSprite starts with.
                    when (event.ordinal) {
                        2 -> sprite.imageRes = R.drawable.sport_mars_season_silver
                        3 -> sprite.imageRes = R.drawable.sport_mars_season_gold
                        4 -> sprite.imageRes = R.drawable.sport_mars_season_diamond
                    }
                    // The top sits 76dp above groundY, and the 120dp-tall box reaches 44dp below
                    // it.
                    val eventPoint = PointF(eventX, groundY - 100.dp + 24.dp)
                    sprite.setBounds(
                        RectF(
                            eventPoint.x,
                            eventPoint.y,
                            180.dp + eventPoint.x,
                            eventPoint.y + 120.dp
                        )
                    )
                    sprite.energy = 1
                    sprite.eventType = event
                    sprite.priority = index1
                    // Curve events start out triggered; straight ones do not.
                    sprite.triggered = curve
                    doneItems.add(sprite)
                }
                //普通精灵生成
                var randomInt: Double = 5.0
                // randomInt is the cursor in track units. It starts at 5 and stops before
                // scaleFactor - 5, so the last 5 units before the finish get no items; on a
                // 60-unit track nothing is placed at 55 or beyond.
                while (randomInt < theme.controller.game.scaleFactor - 5) {
                    // Any position strictly between the marks 5, 15, 25, 35 and 45 snaps forward
                    // to the next mark. Each step is at most 2.5 + 3.0, so the first five items
                    // land exactly on 5, 15, 25, 35 and 45, and only the later items use the
                    // random gaps.
                    when {
                        randomInt > 5 && randomInt < 15 -> randomInt = 15.0
                        randomInt > 15 && randomInt < 25 -> randomInt = 25.0
                        randomInt > 25 && randomInt < 35 -> randomInt = 35.0
                        randomInt > 35 && randomInt < 45 -> randomInt = 45.0
                    }
                    // Spawn x, scaled by MarsGame.maxScale like the event positions.
                    val randomSpawn = randomInt.toFloat() * MarsGame.maxScale
                    // A coin flip: 0 makes a pickup drawn from the battery weights, and 1 makes an
                    // obstacle drawn from the obstacle weights.
                    val loop = Random.nextInt(2)
                    val battery = loop == 0
                    //区分道具和障碍物
                    val tier2 = MarsInfoModel()
                    tier2.defaultIndex = type + 1
                    val probFloat = if (battery) {
                        // Pickup weights for the level groups 1-3, 4-6 and 7-9. The pick is mapped
                        // to an item type below, and any pick without a case there stays HP.
                        val batteryProbTiers = arrayOf(
                            floatArrayOf(0.1f, 0.1f, 0.6f, 0.0f, 0.0f, 0.0f, 0.0f, 0.2f),
                            floatArrayOf(0.1f, 0.1f, 0.4f, 0.2f, 0.0f, 0.0f, 0.0f, 0.2f),
                            floatArrayOf(0.1f, 0.1f, 0.3f, 0.2f, 0.1f, 0.0f, 0.0f, 0.2f)
                        )
                        when (tier2.defaultIndex) {
                            1, 2, 3 -> {
                                tier2.pickWeightedFromFloats(batteryProbTiers[0])
                            }

                            4, 5, 6 -> {
                                tier2.pickWeightedFromFloats(batteryProbTiers[1])
                            }

                            7, 8, 9 -> {
                                tier2.pickWeightedFromFloats(batteryProbTiers[2])
                            }

                            else -> {
                                0
                            }
                        }
                    } else {
                        // Obstacle weights per level group. The last two picks always have weight
                        // zero, and the harder groups spread weight over picks 2, 4 and 5 (the
                        // falling stone and the two larger holes).
                        val obstacleProbTiers = arrayOf(
                            floatArrayOf(0.7f, 0.0f, 0.0f, 0.3f, 0.0f, 0.0f, 0.0f, 0.0f),
                            floatArrayOf(0.4f, 0.3f, 0.0f, 0.2f, 0.1f, 0.0f, 0.0f, 0.0f),
                            floatArrayOf(0.2f, 0.2f, 0.2f, 0.1f, 0.2f, 0.1f, 0.0f, 0.0f)
                        )
                        when (tier2.defaultIndex) {
                            1, 2, 3 -> {
                                tier2.pickWeightedFromFloats(obstacleProbTiers[0])
                            }

                            4, 5, 6 -> {
                                tier2.pickWeightedFromFloats(obstacleProbTiers[1])
                            }

                            7, 8, 9 -> {
                                tier2.pickWeightedFromFloats(obstacleProbTiers[2])
                            }

                            else -> {
                                0
                            }
                        }
                    }
                    // HP is the default when no case matches, so pickup picks 0, 5 and 6 all
                    // become HP, and an obstacle pick above 5 would too.
                    var itemType = MarsItemType.HP
                    if (battery) {
                        when (probFloat) {
                            1 -> itemType = MarsItemType.HP_G
                            2 -> itemType = MarsItemType.GEM1
                            3 -> itemType = MarsItemType.GEM2
                            4 -> itemType = MarsItemType.GEM3
                            7 -> itemType = MarsItemType.CREDIT
                        }
                    } else {
                        when (probFloat) {
                            // Pick 0 is split evenly between the two rock types.
                            0 -> itemType =
                                if (Random.nextInt(2) == 0) MarsItemType.ROCK else MarsItemType.ROCK2
                            1 -> itemType = MarsItemType.ROBOT
                            2 -> itemType = MarsItemType.FALLING_STONE
                            3 -> itemType = MarsItemType.HOLE_S
                            4 -> itemType = MarsItemType.HOLE_M
                            5 -> itemType = MarsItemType.HOLE_L
                        }
                    }
                    val groundY = theme.controller.groundY
                    //按道具类型的序号生成精灵
                    val item: GameSprite = when (itemType.ordinal) {
                        0 -> WallSprite().apply {
                            imageRes = R.drawable.sport_mars_za_01_2
                            val point = PointF(randomSpawn, groundY - 64.dp + 24.dp)
                            setBounds(RectF(point.x, point.y, 64.dp + point.x, point.y + 64.dp))
                            energy = 1
                        }

                        1 -> GroundBlockSprite().apply {
                            imageRes = R.drawable.sport_mars_za_01_1
                            val point = PointF(randomSpawn, groundY - 64.dp + 24.dp)
                            setBounds(RectF(point.x, point.y, 92.dp + point.x, point.y + 64.dp))
                            energy = 1
                        }

                        2 -> HoleSprite.create(MarsItemType.HOLE_S, randomSpawn, groundY)

                        3 -> HoleSprite.create(MarsItemType.HOLE_M, randomSpawn, groundY)

                        4 -> HoleSprite.create(MarsItemType.HOLE_L, randomSpawn, groundY)

                        5 -> {
                            val bottom = groundY + 24.dp
                            SwingingSprite().apply {
                                imageRes = R.drawable.sport_icon_robot_03
                                val point = PointF(randomSpawn, bottom - 70.dp)
                                setBounds(RectF(point.x, point.y, 40.dp + point.x, bottom))
                                energy = 1
                            }
                        }

                        15 -> ObstacleSprite().apply {
                            imageRes = R.drawable.sport_mars_icon_zt_01
                            val point = PointF(randomSpawn, 0f - 200.dp)
                            setBounds(RectF(point.x, point.y, 150.dp + point.x, point.y + 150.dp))
                            energy = 1
                        }

                        else -> GameSprite().apply {
                            // Ordinals 6 and 7 cost -1 energy, which showItemWarning reports as a
                            // gain. Ordinals 8 to 10 give 10, 20 or 30 score, and 11 gives a bonus
                            // of 1 to 3, since nextInt's upper bound is exclusive. For 6, 7 and 11
                            // a coin flip picks both the image and whether the sprite is centred
                            // on the ground line.
                            var centered = false
                            when (itemType.ordinal) {
                                6, 7 -> {
                                    centered = (0..1).random() == 0
                                    imageRes = if (centered) R.drawable.sport_mars_icon_dj_01_2
                                    else R.drawable.sport_mars_icon_dj_01_1
                                    energy = -1
                                }

                                8 -> {
                                    imageRes = R.drawable.sport_mars_icon_dj_02_1
                                    score = 10
                                }

                                9 -> {
                                    imageRes = R.drawable.sport_mars_icon_dj_02_2
                                    score = 20
                                }

                                10 -> {
                                    imageRes = R.drawable.sport_mars_icon_dj_02_3
                                    score = 30
                                }

                                11 -> {
                                    centered = (0..1).random() == 0
                                    imageRes = if (centered) R.drawable.sport_mars_icon_dj_03_1
                                    else R.drawable.sport_mars_icon_dj_03_2
                                    bonus = Random.nextInt(1, 4)
                                }
                            }
                            // When centred, the sprite is a 144-unit square centred on
                            // (randomSpawn, groundY). Otherwise its top is groundY - 72 - 120dp
                            // plus a random 0 to 49dp, so it floats between 71dp and 120dp above
                            // the centred position.
                            if (centered) {
                                setBounds(
                                    RectF(
                                        -144f / 2 + randomSpawn,
                                        groundY - 144f / 2,
                                        randomSpawn + 144f / 2,
                                        groundY + 144f / 2
                                    )
                                )
                            } else {
                                val offset = (0..49).random().toFloat().dp
                                val left = -144f / 2
                                val top = groundY + left - 120.dp + offset
                                setBounds(RectF(left + randomSpawn, top, 144f / 2 + randomSpawn, 144f + top))
                            }
                        }
                    }
                    // The same coin flip picks the list: pickups go to waitItems and obstacles to
                    // pendingItems.
                    if (loop == 0) waitItems.add(item) else pendingItems.add(item)

                    // For level 2 (type 1), the gap is 2.5 plus a random value below 2.0.
                    randomInt += Random.nextDouble(curveFactor[type % 3]) + 2.5
                }
                // Any pickup whose right edge is within 250dp of an event's left edge, on either
                // side, is collected here and removed after the nested loops finish. An item near
                // several events is added more than once, which does no harm because removing an
                // element already gone just returns false.
                val tempRemove1: MutableList<GameSprite> = arrayListOf()
                val tempRemove3: MutableList<GameSprite> = arrayListOf()

                //去掉离事件精灵太近的精灵
                waitItems.forEach { sprite2 ->
                    doneItems.forEach { sprite ->
                        if (abs(sprite2.bounds.right - sprite.bounds.left) < 250.dp) {
                            tempRemove1.add(sprite2)
                        }
                    }
                }
                tempRemove1.forEach {
                    waitItems.remove(it)
                }
                // The same 250dp rule applies to obstacles.
                pendingItems.forEach { sprite2 ->
                    doneItems.forEach { sprite ->
                        if (abs(sprite2.bounds.right - sprite.bounds.left) < 250.dp) {
                            tempRemove3.add(sprite2)
                        }
                    }
                }

                tempRemove3.forEach {
                    pendingItems.remove(it)
                }
                // The view layers and the game each get their own copies of the pickup and
                // obstacle lists, so a later change to one list does not show in the other. Only
                // the event layer receives doneItems itself.
                theme.controller.gameView.itemView.createMarsItems = waitItems.toMutableList()
                theme.controller.gameView.holeView.createMarsItems = pendingItems.toMutableList()
                theme.controller.gameView.eventView.createMarsItems = doneItems
                theme.controller.game.waitItems = waitItems.toMutableList()
                theme.controller.game.pendingItems = pendingItems.toMutableList()
                theme.controller.game.doneItems = doneItems.toMutableList<GameSprite>()
                //initMars
                val typeTier = type / 3
                theme.helper.configureTile(theme.bg0, TileHelper.Tivalype.Far, typeTier)
                theme.helper.configureTile(theme.bg1, TileHelper.Tivalype.Middle, typeTier)
                theme.helper.configureTile(theme.bg2, TileHelper.Tivalype.Close, typeTier)
                theme.helper.configureTile(theme.bgi, TileHelper.Tivalype.Item, typeTier)
                //终点线
                val finishPoint =
                    (MarsGame.maxScale * 0.5 + theme.controller.game.scaleFactor * MarsGame.maxScale).toInt()
                // The finish line sits half a maxScale unit past the end of the track; for level 4
                // that is (0.5 + 120) * maxScale. layout() places the image directly at that x,
                // 256dp wide and spanning 19dp to 275dp vertically.
                var terminalImg: ImageView = ImageView(theme.context).apply {
                    setImageResource(R.drawable.sport_mars_terminal1)
                    layout(finishPoint, 19.dp, 256.dp + finishPoint, 275.dp)
                }
                // Inserted at index 0, so it is drawn behind the container's other children.
                theme.container.addView(terminalImg, 0)
                // From level 4 up, the back image switches to a second style and an overlay image
                // is added on top. theme.terminal then refers to the overlay rather than to the
                // back image.
                if (typeTier > 0) {
                    terminalImg.setImageResource(R.drawable.sport_mars_terminal2)
                    terminalImg = ImageView(theme.context).apply {
                        setImageResource(R.drawable.sport_mars_terminal2_1)
                        layout(finishPoint, 19.dp, 256.dp + finishPoint, 275.dp)
                    }
                    theme.container.addView(terminalImg)
                }
                theme.terminal = terminalImg
            }
        }

        // SportMarsListener receives this game's callbacks; it is attached only after the sprites
        // are in place.
        marsGameView?.controller?.game?.listener = SportMarsListener(this)
        // Players are created only while bgmPlayer is null, so a restart reuses both; the two
        // share one track selector.
        if (bgmPlayer == null) {
            val trackSelector =
                DefaultTrackSelector(AdaptiveTrackSelection.Factory())
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
            bgmPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
            bgmPlayer?.repeatMode = Player.REPEAT_MODE_ALL
            player?.playWhenReady = true
        }
        // Music is chosen by level group, and a level outside 1..9 falls back to the first track.
        gameItem?.let {
            val gameSound = it.level - 1
            bgmPlayer?.apply {
                when (gameSound) {
                    in 0..2 -> {
                        prepare(buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_bgm1_3)))
                    }

                    in 3..5 -> {
                        prepare(buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_bgm4_6)))
                    }

                    in 6..8 -> {
                        prepare(buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_bgm7_9)))
                    }

                    else -> {
                        prepare(buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_bgm1_3)))
                    }
                }
            }
        }
        bgmPlayer?.playWhenReady = true
    }

    /**
     * Only the three season events make a sound. isFirst selects the first or the second clip, and
     * the stroke handler always passes true.
     */
    fun playBonesSound(sprite: EventSprite, isFirst: Boolean) {
        when (sprite.eventType) {
            MarsInfoModel.MarsEventType.SILVERY,
            MarsInfoModel.MarsEventType.GOLD,
            MarsInfoModel.MarsEventType.DIAMOND,
            -> {
                player?.let {
                    if (isFirst) it.prepare(
                        buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_bones1))
                    ) else it.prepare(
                        buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_bones2))
                    )
                }
            }

            else -> {}
        }
    }

    override fun onBackPressed() {
        // Calls onPause directly, outside the lifecycle, to save the music position and freeze the
        // game while the end-exercise dialog is up. super.onBackPressed is never called, so back
        // alone never closes the screen.
        onPause()
        // Cancel continues (music and game motion come back through onResume); confirm uploads
        // the result and then leaves the game.
        showEndExerciseDialog(ExitDialogResumeAction(this), ExitDialogUploadAction(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before setContentView, since a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.sport_activity_game_play)
        MobiDeviceBus.receive(
            this,
            GameAgainEvent::class.java,
        ) {
            // A GameAgainEvent is ignored once the activity is finishing.
            if (!isFinishing) {
                handleGameAgain(it)
            }
        }
        SportStateMachineBus.receive(
            this,
            RowingInstantData::class.java,
        ) {
            // Every sample is passed to updateRowingData, whatever its state.
            updateRowingData(it)
            // The pull of a stroke fires the rover's jet; during an event it works the event.
            if (it.state == 1) marsGameView?.let { view ->
                if (!view.eventState) {
                    // The jet sound replaces any effect still playing, and then the game jumps.
                    player?.prepare(buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_jet)))
                    view.controller.game.jump()
                } else {
                    lastEventSprite?.let { sprite -> playBonesSound(sprite, true) }
                }
            }
        }
        // SportGamePlayStageObserver handles the upload outcome.
        viewModel.gameUploadSuccess.observe(this, SportGamePlayStageObserver<Boolean>(this))
        // Each new item from the view model is shown with its sound.
        viewModel.sportDataModel.observe(this) {
            showItemWarning(it, true)
        }
        // true or false ends the round with its dialog; null, as posted by restartGame, only
        // dismisses gameOverDialog.
        viewModel.isFinished.observe(this) {
            setGameOverData(it, true)
        }
        // Energy arrives as a Double and is truncated in updateEnergy.
        viewModel.energy.observe(this) {
            updateEnergy(it)
        }
        viewModel.progressValue.observe(this) {
            findViewById<CustomProgressBar>(R.id.progressBar)?.setProgress(it)
        }
        viewModel.score.observe(this) {
        }
        viewModel.durationSeconds.observe(this) {
        }
        viewModel.targetValue.observe(this) {
        }
        // The game has to exist before the countdown below can start its controller.
        initMarsGame()
        // readyTime is in seconds: a value of 3 gives a 3000ms countdown with the ready sound,
        // after which the controller starts. A value of 0 or less starts it at once.
        preferences.readyTime.run {
            if (this > 0) {
                CountDownDialog(this@SportGamePlayActivity, this * 1000L) {
                    marsGameView?.controller?.start()
                }.show()
                player?.prepare(
                    buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_ready))
                )
            } else {
                marsGameView?.controller?.start()
            }
        }
        // The view is first detached from any old parent, since adding a view that already has a
        // parent throws.
        removeSelfFromParent(marsGameView)
        (findViewById<FrameLayout>(R.id.marsFrameLayout)).addView(marsGameView)

        //initBgColor
        findViewById<View>(R.id.backgroundView).background = when (gameItem?.level!! - 1) {
            in 0..2 -> {
                // Levels 1-3, and any level outside 1..9, share the blue gradient; 4-6 and 7-9
                // each get their own.
                topBottomBackground(R.color.play_blue, R.color.play_dodger_blue)
            }

            in 3..5 -> {
                topBottomBackground(R.color.color_piper, R.color.color_tree_poppy)
            }

            in 6..8 -> {
                topBottomBackground(
                    R.color.color_daisy_bush, R.color.color_purple_heart
                )
            }

            else -> {
                topBottomBackground(R.color.play_blue, R.color.play_dodger_blue)
            }
        }

        // Posting the current resumeCount again makes its observers fire once more with the same
        // value.
        viewModel.resumeCount.postValue(viewModel.resumeCount.value)
        // Current view-model values are applied straight away with withAudio false, so restoring
        // the screen does not replay sounds or open result dialogs.
        viewModel.progressValue.value?.run {
            findViewById<CustomProgressBar>(R.id.progressBar)?.setProgress(this)
        }
        setGameOverData(viewModel.isFinished.value, false)
        showItemWarning(viewModel.sportDataModel.value, false)
        updateEnergy(viewModel.energy.value)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        // Like the toolbar's pause action, the pause button freezes the game, opens the dialog and
        // then sets MANUAL_PAUSE.
        findViewById<ImageView>(R.id.ivPause).setOnClickListener {
            onPause()
            showPauseDialog(this)
            showPauseState(this)
        }
        initToolbar()

        MobiDeviceBus.receive(
            this,
            MobiDeviceConnectState::class.java,
        ) {
            handleDeviceStatus(it)
        }
        // One green icon per energy point, visible up to currentEnergy. animateEnergy later scales
        // the first maxEnergy children of this layout by index.
        for (i in 0 until maxEnergy) {
            val colorImg = ImageView(this).apply {
                setMargins(this, 6.dp, 0, 0, 0)
                setImageResource(R.drawable.sport_ic_orange_blood)
            }
            val mode = ImageView(this).apply {
                setMargins(this, 6.dp, 0, 0, 0)
                setImageResource(R.drawable.sport_ic_green_blood)
            }
            if (i < currentEnergy) {
                mode.visible()
            } else {
                mode.invisible()
            }
            findViewById<LinearLayout>(R.id.energyLayout).addView(mode)
        }
        //startRun
        viewModel.preStart(true)
        // The sport status goes to START only after the view, the observers and the icons are in
        // place.
        MotionStateMachine.sportMode = SportMode.GAME
        MotionStateMachine.setSportStatus(SportState.START)
    }

    /**
     * Builds a source for the raw-resource URIs used throughout; DefaultDataSourceFactory reads
     * rawresource URIs, and a new factory is made on every call.
     */
    fun buildMediaSource(uri: Uri): MediaSource {
        val userAgent = Util.getUserAgent(this, Utils.getApp().packageName)
        val factory =
            DefaultDataSourceFactory(
                this,
                userAgent
            )
        val mediaSourceFactory = ExtractorMediaSource.Factory(factory)
        return mediaSourceFactory.createMediaSource(uri)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both players are released here as well as in exitGame.
        player?.release()
        bgmPlayer?.release()
    }

    override fun onPause() {
        super.onPause()// 保存当前的播放进度
        // Only the music is paused, so an effect already started on player plays on. Saving the
        // position first lets onResume seek back to it.
        playbackPosition = bgmPlayer?.currentPosition ?: 0
        // 暂停背景音乐
        bgmPlayer?.playWhenReady = false
        // The stopped flag freezes the game view until onResume clears it.
        marsGameView?.stopped = true

    }

    public override fun onResume() {
        super.onResume()
        // While the pause dialog is open, music and game motion stay stopped until Continue.
        if (pauseDialog?.isShowing == true) return
        // The arguments, bgmPlayer!! included, are evaluated only when bgmPlayer is non-null. On
        // the first resume playbackPosition is still 0, so the music starts from its beginning.
        bgmPlayer?.seekTo(
            bgmPlayer!!.currentWindowIndex,
            playbackPosition
        )
        bgmPlayer?.playWhenReady = true
        marsGameView?.stopped = false
        // Undoes the icon that showPauseState set.
        findViewById<ImageView>(R.id.ivPause)?.setImageResource(R.drawable.sport_ic_tr_pause)

    }

    /**
     * The toolbar's actions mirror the on-screen buttons, and its title formats the level into
     * R.string.stage.
     */
    fun initToolbar() {
        findViewById<TopStatusToolbar>(R.id.toolbar).apply {
            backAction = {
                onBackPressed()
            }
            pauseAction = {
                onPause()
                showPauseDialog(this@SportGamePlayActivity)
                showPauseState(this@SportGamePlayActivity)
            }
            titleAction = {
                String.format(getString(R.string.stage), gameItem?.level!!)
            }
        }.also { toolbar ->
            toolbar.updateConnectionState()
        }
    }

    //游戏结束显示dialog
    fun setGameOverData(success: Boolean?, withAudio: Boolean) {
        // Any open gameOverDialog is closed first, on every call, null included. Then the music
        // stops and the counters and sounds are set. With withAudio false the method returns
        // before showing any dialog, which is how onCreate restores a finished round without
        // sound.
        gameOverDialog?.let { dialog ->
            if (isDialogFragmentShowing(dialog)) {
                dialog.dismissAllowingStateLoss()
            }

        }
        if (success == null) {
            return
        }

        //强制关掉声音
        bgmPlayer?.playWhenReady = false
        // A success counts the stage and adds the round's score, or 0 when score has no value.
        if (success) {
            clearedStages += 1
            totalScore += (viewModel.score.value ?: 0)
            if (withAudio) player?.prepare(
                buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_stage_clear))
            )
        } else {
            // A failure also rewrites the banner to the destroy text with the warning icon.
            findViewById<TextView>(R.id.tvStepHint).text = getString(R.string.destroy)
            findViewById<ImageView>(R.id.ivWarning).setImageResource(R.drawable.sport_ic_warning)
            if (withAudio) player?.prepare(
                buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_game_over))
            )
        }
        if (!withAudio) return
        if (success) {
            // GAME_OVER carries the outcome, which is always true on this branch.
            val dialog = GameSuccessDialog()
            dialog.arguments = Bundle().apply {
                putBoolean("GAME_OVER", success) // 将参数放入 Bundle 中

            }

            marsGameView?.run {
                // The success dialog closes itself after one second and the cleared stage is
                // uploaded (gameState 1). The delay is posted before show().
                postDelayed(DismissDialogRunnable(dialog, this@SportGamePlayActivity, success, withAudio), 1000L)
            }
            dialog.show(supportFragmentManager, "GameOver")
        } else {
            // A framework AlertDialog that is not cancelable, so only its two buttons lead on.
            val view =
                LayoutInflater.from(this).inflate(R.layout.sport_result_fail_layout, null)
            AlertDialog.Builder(this).setView(view).setCancelable(false).show()
                .also { dialog ->
                    dialog.window?.attributes?.apply {
                        width = 345.dp
                    }
                    // Writing the attributes back is what makes the window apply the new 345dp
                    // width; changing the returned object alone does not.
                    dialog.window?.attributes = dialog.window?.attributes
                    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
                    view.findViewById<TextView>(R.id.title).apply {
                        text = getString(R.string.mission_failed)
                        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            R.drawable.sport_ic_game_play_fail,
                            0,
                            0
                        )
                    }
                    // Give up and Retry each hand the open dialog and the outcome to their own
                    // action object.
                    view.findViewById<TextView>(R.id.negative).apply {
                        text = getString(R.string.give_up)
                        onClick {
                            GameOverStartAction(dialog, this@SportGamePlayActivity, success, withAudio).invoke(this, it)
                        }
                    }
                    view.findViewById<TextView>(R.id.positive).apply {
                        text = getString(R.string.retry)
                        onClick {
                            GameOverUploadAction(dialog, this@SportGamePlayActivity, success, withAudio).invoke(this, it)
                        }
                    }


                }


        }
    }

    /**
     * Replaced on every animateEnergy call; updateEnergy checks whether the current set is
     * running.
     */
    private var animatorSet = AnimatorSet()

    /**
     * Cancels the previous set first, so two sets never animate the same icons. Each icon animates
     * from its current scale, so an interrupted change carries on smoothly. With a target of 4 and
     * six icons, icons 0 to 3 grow to 1 and icons 4 and 5 shrink to 0, all together over 500ms.
     */
    fun animateEnergy(targetIndex: Int) {
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        val animList = mutableListOf<Animator>()
        for (i in 0 until maxEnergy) {
            val stateView = findViewById<LinearLayout>(R.id.energyLayout).getChildAt(i)
            scaleTarget = if (i < targetIndex) 1f else 0f
            stateView?.let { stateView ->
                val animatorX =
                    ObjectAnimator.ofFloat(
                        stateView,
                        "scaleX", stateView.scaleX, scaleTarget
                    )
                val animatorY =
                    ObjectAnimator.ofFloat(stateView, "scaleY", stateView.scaleY, scaleTarget)
                animList.add(animatorX)
                animList.add(animatorY)
            }
        }
        animatorSet.playTogether(animList)
        animatorSet.duration = animDuration

        animatorSet.start()
    }

    fun updateEnergy(value: Double?) {
        // The value is truncated, so 3.9 shows three icons, and null is ignored. currentEnergy is
        // updated after the animation starts.
        value?.toInt()?.let {
            if (animatorSet.isRunning) animatorSet.pause()
            animateEnergy(it)
            currentEnergy = it
        }
    }

    //显示游戏状态
    fun showItemWarning(item: GameSprite?, withAudio: Boolean) {
        // Warnings are ignored once the round has an outcome, and for a null item.
        if (viewModel.isFinished.value != null) return
        if (item == null) return
        // Clears every pending callback on the handler, not just earlier fades, and then makes the
        // banner fully visible again.
        handler.removeCallbacksAndMessages(null)

        val warnCsLayout = findViewById<View>(R.id.warnCsLayout)
        warnCsLayout.alpha = 1f
        if (warningAnimator.isRunning) {
            warningAnimator.cancel()
            warnCsLayout.alpha = 1f
        }
        // 延时后淡出提示
        handler.postDelayed(FadeOutWarningRunnable(warnCsLayout, this, withAudio), warningDelay)

        (item.score > 0 || item.energy < 0 || item.bonus > 0).also {
            // Gains (score, a negative energy cost, or a bonus) show the item's own image and play
            // the pickup sound.
            if (it) {
                item.imageRes?.let {
                    findViewById<ImageView>(R.id.ivWarning).setImageResource(it)
                }
                if (withAudio) player?.prepare(
                    buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_item_get))
                )//获取道具音频

            }
        }
        // A later check overwrites the text set by an earlier one, so bonus text beats energy
        // text, which beats score text. An item with score 20 and nothing else reads score +20
        // under its own image.
        if (item.visible) {
            if (item.score != 0) {
                val score = item.score
                findViewById<TextView>(R.id.tvStepHint).text =
                    "${getString(R.string.score)} +$score"

            }
            // Positive energy is a loss: a minus sign, the warning icon and the crash sound, which
            // replaces the pickup sound when both are prepared.
            if (item.energy > 0) { // 显示减号
                findViewById<TextView>(R.id.tvStepHint).text =
                    "${getString(R.string.energy)} -${abs(item.energy)}"

                findViewById<ImageView>(R.id.ivWarning).setImageResource(R.drawable.sport_ic_warning)
                if (withAudio) player?.prepare(
                    buildMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_crash))
                )
            } else if (item.energy < 0) { // 显示加号
                findViewById<TextView>(R.id.tvStepHint).text =
                    "${getString(R.string.energy)} +${abs(item.energy)}"
            }
            if (item.bonus > 0) {
                findViewById<TextView>(R.id.tvStepHint).text =
                    "${getString(R.string.score)} +${abs(item.bonus)}"
            }
        } else {

            // An item that is not visible shows only the generic warning.
            findViewById<TextView>(R.id.tvStepHint).text = getString(R.string.warning)
            findViewById<ImageView>(R.id.ivWarning).setImageResource(R.drawable.sport_ic_warning)
        }
    }

    fun restartGame() {
        // The sport state is stopped before the game is rebuilt with fresh sprites, and started
        // again with it below, so the strokes reach the new round.
        MotionStateMachine.setSportStatus(SportState.STOP)
        // initMarsGame makes a new view, so the frame is emptied before the new view is added;
        // otherwise the old view would stay on screen as well.
        initMarsGame()
        findViewById<FrameLayout>(R.id.marsFrameLayout).removeAllViews()
        findViewById<FrameLayout>(R.id.marsFrameLayout).addView(marsGameView)
        // postValue hands its values to the main thread to deliver later. When they arrive,
        // isFinished null only closes gameOverDialog, and energy 6 animates the icons again after
        // the direct animateEnergy call below.
        viewModel.resumeCount.postValue(viewModel.resumeCount.value)
        viewModel.score.postValue(0)
        viewModel.progressValue.postValue(0)
        viewModel.energy.postValue(maxEnergy.toDouble())
        viewModel.isFinished.postValue(null)
        findViewById<TextView>(R.id.tvStepHint).text = getString(R.string.go)
        findViewById<ImageView>(R.id.ivWarning).setImageResource(R.drawable.sport_ic_move_on)
        animateEnergy(maxEnergy)
        bgmPlayer?.playWhenReady = true
        marsGameView?.controller?.start()
        MotionStateMachine.setSportStatus(SportState.START)


    }

    /**
     * Sends the chapter id, the score (0 if unset), and 1 only when isFinished is true; without a
     * gameItem nothing is sent.
     */
    fun uploadGameResult() {
        val item = gameItem ?: return
        val upload = GamePlayUpload(
            item.game_chapter_id, viewModel.score.value
                ?: 0, if (viewModel.isFinished.value == true) 1 else 0
        )
        viewModel.gameUpload(upload)
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so the cancelled flag lets a
     * subclass tell a cancelled end from a natural one.
     */
    abstract class AnimationCancelListener : AnimatorListenerAdapter() {
        var cancelled: Boolean = false

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            cancelled = true
        }
    }

}
