/*
 * Runs the rover game inside a real MarsView frame by frame under Robolectric, then checks what
 * the game reported through its callbacks. Reports records every callback value in order, so the
 * tests can compare whole sequences rather than only the last value. game() wires the listener,
 * the track length and the obstacle and pickup lists into the controller before start(), because
 * start() begins from them. run() then calls updateFrame() until a condition holds or the frame
 * budget is spent. The last test checks MarsInfoModel's weighted picking without a view.
 */
package com.jalmezo.sport.ui.game

import android.graphics.RectF
import android.os.Looper
import app.mars.view.EventSprite
import app.mars.view.GameSprite
import app.mars.view.HoleSprite
import app.mars.view.MarsEventCallbacks
import app.mars.view.MarsView
import app.mars.view.WallSprite
import com.garvefen.base.ext.getDp
import com.garvefen.base.ui.base.BaseApplication
import com.jalmezo.sport.ui.main.customview.mars.MarsInfoModel
import com.jalmezo.sport.ui.main.customview.mars.MarsItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The rover game's rules, run frame by frame on the game view as the play screen builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MarsGameRulesTest {

    /** What the game tells the play screen. */
    private class Reports : MarsEventCallbacks {
        val lives = mutableListOf<Int>()
        val scores = mutableListOf<Int>()
        val removed = mutableListOf<GameSprite>()
        val results = mutableListOf<Boolean>()
        var lastProgress = 0f
        override fun addEvent(event: EventSprite) {}
        /**
         * Only sprites passed with fromFront true are kept; the collision test expects exactly the
         * rock here once it has been hit.
         */
        override fun addSprite(one: GameSprite, fromFront: Boolean) { if (fromFront) removed += one }
        override fun reset() {}
        override fun setLives(lives: Int) { this.lives += lives }
        /**
         * The stage-end tests read these values as the outcome: false after a loss, true after a
         * success.
         */
        override fun setPaused(paused: Boolean) { results += paused }
        override fun setProgress(progress: Float) { lastProgress = progress }
        override fun setScore(score: Int) { scores += score }
        override fun setSpeed(units: Int) {}
    }

    private val reports = Reports()

    /** A started game on a track of the given seconds, with obstacles and pickups as the screen lays them. */
    private fun game(seconds: Float = 60f, obstacles: List<GameSprite> = listOf(), pickups: List<GameSprite> = listOf()) =
        MarsView(RuntimeEnvironment.getApplication()).apply {
            controller.game.listener = reports
            controller.game.scaleFactor = seconds
            // Both lists are copied, so the game can consume them without changing the lists the
            // caller passed.
            controller.game.pendingItems = obstacles.toMutableList()
            controller.game.waitItems = pickups.toMutableList()
            controller.start()
        }

    private fun MarsView.run(frames: Int, until: () -> Boolean = { false }) {
        // The condition is checked before each frame, and the return leaves run() itself, so no
        // frame runs once it holds; if the budget runs out, run() returns quietly and the
        // assertions report the failure.
        repeat(frames) { if (until()) return; updateFrame() }
    }

    /**
     * This is the ground line that every test places its sprites around, converted from dp like
     * the rock's own size.
     */
    private val groundY get() = getDp(251f)

    @Test
    fun aCollisionWithARockCostsOneLifeAndStopsTheRover() {
        val rock = WallSprite().apply {
            setBounds(RectF(300f, groundY - getDp(40), 300f + getDp(64), groundY + getDp(24)))
            energy = 1
        }
        val view = game(obstacles = listOf(rock))
        view.run(600) { reports.removed.isNotEmpty() }

        assertEquals(listOf<GameSprite>(rock), reports.removed)
        // Lives are held in timeLeft, which starts at 6 (the jump test sees 6 after a clean run),
        // so one hit leaves 5.
        assertEquals(5, view.controller.game.timeLeft)
        assertEquals(listOf(5), reports.lives)
        // the rover stopped dead and speeds up again
        assertEquals(0f, view.controller.game.rover.velocity.x)
        assertTrue(view.controller.game.accelerating)
        assertTrue(view.controller.game.items.isEmpty())
    }

    @Test
    fun livesStayWithinZeroAndSixAndTheStageIsLostAtZero() {
        // a refill picked up at full lives scores instead
        val refill = GameSprite().apply {
            setBounds(RectF(200f, groundY - 30f, 260f, groundY + 30f))
            energy = -1
        }
        val hole = HoleSprite.create(MarsItemType.HOLE_S, 700f, groundY)
        val view = game(obstacles = listOf(hole), pickups = listOf(refill))
        view.run(900) { view.controller.game.lastStatus != null }

        // The refill is met while lives are still full at 6, so it yields one score report of 10
        // and no lives report.
        assertEquals(listOf(10), reports.scores)
        // The hole takes every remaining life at once: a single report, from 6 straight to 0.
        assertEquals(listOf(0), reports.lives)
        // a rover that drives into a hole loses the stage
        assertEquals(false, view.controller.game.lastStatus)
        // The loss reaches setPaused only through the main looper, so it arrives after 200 ms of
        // idling and not during the frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf(false), reports.results)

        // The setter clamps its input: 9 is stored as 6 and -2 as 0.
        view.controller.game.timeLeft = 9
        assertEquals(6, view.controller.game.timeLeft)
        view.controller.game.timeLeft = -2
        assertEquals(0, view.controller.game.timeLeft)
    }

    @Test
    fun aStrokeJumpsTheRoverOverAHole() {
        val hole = HoleSprite.create(MarsItemType.HOLE_L, 700f, groundY)
        val view = game(obstacles = listOf(hole))
        val game = view.controller.game
        // the stroke comes when the rover nears the hole
        view.run(900) { game.rover.bounds.right > hole.bounds.left - 20f }
        game.jump()
        // The rover is inactive while it is in the air.
        assertFalse(game.rover.active)
        view.run(900) { game.rover.bounds.left > hole.bounds.right }

        assertTrue(game.rover.bounds.left > hole.bounds.right)
        assertNull(game.lastStatus)
        // Clearing the hole costs no life, so timeLeft is still 6 and no stage result has been
        // set.
        assertEquals(6, game.timeLeft)
    }

    @Test
    fun theStageEndsAtFullProgress() {
        val view = game(seconds = 2f)
        view.run(2000) { view.controller.game.lastStatus != null }

        // Progress reaches exactly 1f on a 2-second track within the 2000-frame budget.
        assertEquals(1f, reports.lastProgress)
        assertEquals(true, view.controller.game.lastStatus)
        // the success is told after the rover's run-out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // Nothing has been reported after 1000 ms; the success arrives within the next 1100 ms.
        assertTrue(reports.results.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(listOf(true), reports.results)
        // the game stands still after its end
        val x = view.controller.game.rover.bounds.left
        view.run(60)
        // After the end, 60 more frames leave the rover's left edge where it was.
        assertEquals(x, view.controller.game.rover.bounds.left)
    }

    @Test
    fun weightedPickingFollowsItsWeights() {
        val counts = IntArray(4)
        val model = MarsInfoModel()
        // There are 10,000 picks over four weights; the returned index is counted.
        repeat(10_000) { counts[model.pickWeightedFromFloats(floatArrayOf(0.1f, 0.0f, 0.6f, 0.3f))]++ }

        // A weight of 0 is never picked. Each other count is its weight times 10,000 (for example
        // 0.6 gives 6000), within 150 or 250.
        assertEquals(0, counts[1])
        assertEquals(1000.0, counts[0].toDouble(), 150.0)
        assertEquals(6000.0, counts[2].toDouble(), 250.0)
        assertEquals(3000.0, counts[3].toDouble(), 250.0)
    }
}
