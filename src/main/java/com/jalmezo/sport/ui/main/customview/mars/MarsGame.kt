package com.jalmezo.sport.ui.main.customview.mars

import android.graphics.PointF
import android.os.Handler
import app.mars.view.EventSprite
import app.mars.view.GameSprite
import app.mars.view.HoleSprite
import app.mars.view.MarsEventCallbacks
import app.mars.view.MarsEventState
import com.garvefen.base.ext.getDp
import kotlin.math.min

class MarsGame {
    companion object {
        val baseWidth = getDp(375f)
        @JvmField
        val baseHeight = getDp(375f)
        @JvmField
        val baseLength = getDp(1024f)
        @JvmField
        var radarOffsetDp = getDp(251f)
        @JvmField
        var maxScale = 375f
    }

    val height: Float = baseHeight
    @JvmField
    val width: Float = baseWidth
    val maxX: Float = baseLength
    @JvmField
    val roverX: Float = radarOffsetDp

    lateinit var listener: MarsEventCallbacks

    var count = 0
    var index = 0
    var lastStatus: Boolean? = null
    /**
     * The initial 6 bypasses the setter; the first assignment needs listener already set.
     */
    var timeLeft = 6
        set(value) {
            // Clamped to 0..6, so 9 stores 6 and -2 stores 0; reaching 0 posts a loss.
            field = Math.min(6, Math.max(0, value))
            listener.setLives(field)
            if (field == 0) postStatus(false)
        }
    var scaleFactor = 30f
    var origin = PointF()
    @JvmField
    var rover = GameSprite()
    var headItem: GameSprite? = null
    var tailItem: GameSprite? = null
    var items = mutableListOf<GameSprite>()
    var waitItems = mutableListOf<GameSprite>()
    var pendingItems = mutableListOf<GameSprite>()
    var doneItems = mutableListOf<GameSprite>()
    var stopped: Boolean = false

    private val ufoEvent: Lazy<MarsEventState> = lazy {
        val ufoEvent = MarsEventState()
        ufoEvent
    }
    val ufo: MarsEventState
        get() = ufoEvent.value
    @JvmField
    var speed: Float = 0F

    val maxDistance: Float = 500f

    @JvmField
    var running = false

    @JvmField
    var attackCount = 0

    @JvmField
    var accelerating = false

    var score = 0

    var bonusCount = 0

    /** True while the rover touches the current event, so that each contact triggers it once. */
    var eventTriggered = false

    /**
     * Rover physics, per second; MarsView applies them in steps of 1/60 s. In the air the rover
     * falls at gravity / 2; a jump pushes it up at jumpAcceleration, which fades by jumpDecay.
     */
    var gravity = getDp(1000f)
    var jumpAcceleration = 0f
    var jumpDecay = getDp(48000f)

    /** The rover's centre when it stands on the ground, where the controller puts it. */
    val groundLevel: Float = roverX + getDp(7f)

    /** A stroke lifts the rover off the ground with its jet; in the air it has no effect. */
    fun jump() {
        if (!rover.active) return
        rover.active = false
        rover.bounds.offset(0f, -1f)
        jumpAcceleration = -getDp(6000f)
    }

    /**
     * Null and paused sprites are ignored. Pausing here keeps a hole within maxX / 2 of the
     * rover's right edge from being added twice.
     */
    fun notifyItemReached(g1: GameSprite?) {
        g1 ?: return
        if (g1.paused) {
            return
        }
        if (g1 is HoleSprite && g1.bounds.left < rover.bounds.right + this.maxX / 2) {
            val item = g1 as HoleSprite?
            item!!.paused = true
            listener.addSprite(item, false)
        }
    }

    /**
     * With no current item, takes the list head only if it starts within maxX of origin.x, and
     * removes it. Otherwise the current item is kept until its right edge passes the rover's left
     * edge.
     */
    fun pickNextItem(g1: GameSprite?, items: MutableList<GameSprite>): GameSprite? {
        return if (g1 == null) items.firstOrNull()?.takeIf {
            it.bounds.left < origin.x + this.maxX
        }?.apply {
            items.removeAt(0)
        } else {
            if (g1.bounds.right < rover.bounds.left) {
                null
            } else {
                g1
            }
        }
    }


    fun setRoverState(roverOn: Boolean, event: EventSprite?) {
        if (roverOn) {
            // ATTACK events leave the rover's state unchanged.
            if (event?.eventType == MarsInfoModel.MarsEventType.ATTACK) {

            } else {
                rover.active = true
                rover.offset.x = 0f
            }
        } else {
            stopped = true
            rover.active = false
        }
    }

    /**
     * E.g. centerX 5625 / (375 * 30) = 0.5; capped at 1.
     */
    val progress: Float
        get() = min(1f, rover.bounds.centerX() / (maxScale * scaleFactor))

    /**
     * Null only records the status. True pauses after 2000 ms, false after 100 ms. Handler() needs
     * a Looper on the calling thread.
     */
    fun postStatus(b: Boolean?) {
        lastStatus = b
        val duration: Long = if (b == true) 2000 else 100
        b?.let {
            Handler().postDelayed({
                listener.setPaused(it)
            }, duration)
        }
    }

}
