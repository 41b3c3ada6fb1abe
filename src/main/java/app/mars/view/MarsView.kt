/*
 * Runs a side-scrolling Mars driving scene as a ViewGroup: layered tile backgrounds, item and hole
 * strips, an event layer, a Lottie radar overlay and a container holding the rover view, all
 * created and added in init in back-to-front drawing order. updateFrame advances one step of the
 * game held by the MarsGameController made in init. While no result is posted it moves obstacles,
 * applies velocities, gravity and jump acceleration, resolves pickups, UFO damage, event and
 * obstacle collisions, and reports progress. It then places and tilts the rover, scrolls the
 * container and tile layers by one camera offset, and spawns event views as they come into range.
 * Once progress reaches 1 it runs a one-time ending animation that sets stopped, while onLayout
 * sizes the layers and updateEventState and handleEventStatus turn event callbacks into rover
 * state changes and event or radar animations.
 */
package app.mars.view

import timber.log.Timber

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.airbnb.lottie.LottieAnimationView
import com.garvefen.base.ext.getDp
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.main.customview.mars.AttackEventView
import com.jalmezo.sport.ui.main.customview.mars.MarsGame
import com.jalmezo.sport.ui.main.customview.mars.MarsInfoModel
import com.jalmezo.sport.ui.main.customview.mars.MarsRoverView
import com.jalmezo.sport.ui.main.customview.mars.MarsViewSetupEmptyAction
import com.jalmezo.sport.ui.main.customview.mars.MarsViewSetupHideCar
import com.jalmezo.sport.ui.main.customview.mars.MarsViewSetupViewsEmptyAction
import com.jalmezo.sport.ui.main.customview.mars.TileHelper
import com.jalmezo.sport.ui.main.customview.mars.TileView
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min
import unnamed.CarMarsFireResetRunnable

/**
 * A ViewGroup whose children get their bounds by hand in onLayout; the rover gets its box in init
 * and is then moved only through translation.
 */
class MarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Tile layers added in the order bg0, bg1, bgi, bg2, so bg0 is drawn first (farthest back) and
     * bg2 above bgi.
     */
    lateinit var bg0: TileView
    lateinit var bg1: TileView
    lateinit var bg2: TileView
    lateinit var bgi: TileView

    lateinit var itemView: TileView

    lateinit var holeView: TileView
    lateinit var eventView: AttackEventView
    /**
     * Holds the rover and is shifted by the negative camera offset each frame, so the rover's
     * world x turns into a screen position.
     */
    lateinit var container: NoLayoutGroup

    /**
     * Its layout box spans from -100 to 101 horizontally and -60 to 60 vertically around its own
     * origin. Setting translationX/Y to a point therefore centers the rover on that point.
     */
    lateinit var carMarsView: MarsRoverView

    /**
     * Finish marker for the ending animation; while it is null the ending never starts and stopped
     * stays false.
     */
    var terminal: View? = null

    /**
     * For non-negative values, theme 0 to 2 gives theme / 3 == 0 and picks the first ending
     * animation; 3 and above pick the second.
     */
    var theme = 0

    /**
     * Created at the end of init, after every child view exists, because it receives this view.
     */
    var controller: MarsGameController

    /**
     * Once true, updateFrame returns at its first check, so nothing moves or redraws after the
     * ending starts.
     */
    var stopped = false

    var eventState = false

    /**
     * The radar view is created on first access, which happens in init through gone(), so it
     * exists from construction on.
     */
    private val eventAttackRadarLazy = lazy { LottieAnimationView(context) }
    private val eventAttackRadarView by eventAttackRadarLazy

    var helper = TileHelper()

    init {
        Timber.e("init")
        (0..6).map {
            TileView(context, MarsViewSetupViewsEmptyAction)
        }.also {
            bg1 = it[0]
            bg2 = it[1]

            itemView = it[2]
            itemView.createMarsItems

            holeView = it[3]

            bgi = it[4]
            bg0 = it[5]
        }

        eventView = AttackEventView(context, MarsViewSetupEmptyAction)
        // Gives the event layer a callback built on this view.
        eventView.hideCarViewAction = MarsViewSetupHideCar(this)

        container = NoLayoutGroup(context)
        carMarsView = MarsRoverView(context)

        holeView.disappearDuration = 1000

        // Child order is drawing order: later children draw on top. The rover container is added
        // last so the rover is drawn over every layer.
        addView(bg0)
        addView(bg1)
        addView(bgi)
        addView(bg2)
        addView(itemView)
        addView(holeView)
        addView(eventView)

        // Hidden until handleEventStatus shows it when an attack starts.
        eventAttackRadarView.gone()
        addView(eventAttackRadarView)

        addView(container)

        carMarsView.layout(-100, -60, 101, 60)

        container.addView(carMarsView)

        // The controller is built only after all layers and the rover exist.
        controller = MarsGameController(this)

        // The runnable is queued on the view's message queue and runs after init returns.
        post(ViewDrawRunnable(this))

        setBackgroundColor(Color.argb(255, 0xae, 0x51, 0x32))

        // With clipping off, the rover (laid out partly at negative coordinates, translated and
        // rotated) and the shifted layers can draw outside their parents' bounds.
        clipChildren = false
        container.clipChildren = false
    }

    /**
     * Each call stands for one sixtieth of a second: per-second velocities and accelerations are
     * divided by 60 before they are applied.
     */
    fun updateFrame() {
        if (stopped) {
            return
        }
        val c = controller
        val game = c.game
        // Physics, collisions and scoring run only while the game has no posted result.
        if (game.lastStatus == null) {
            // a landed obstacle removes itself from the track while the list is walked
            for (obstacle in game.items.toList()) {
                obstacle.update()
                // The callback is reassigned on every frame and removes the obstacle from
                // game.items, not from the snapshot being walked.
                obstacle.onFinish = { game.items.remove(obstacle) }
            }
            game.headItem = game.pickNextItem(game.headItem, game.waitItems)
            val first = game.items.firstOrNull()
            val pending = game.pendingItems
            // The first item is dropped once its right edge is behind the rover's left edge; at
            // most one item leaves per frame.
            if (first != null && first.worldBounds.right < game.rover.bounds.left) {
                game.items.remove(first)
            }
            val next = pending.firstOrNull()
            // Only the head of the pending list is checked, so at most one obstacle joins per
            // frame and the spawn order is kept.
            if (next != null) {
                // pending obstacles join the track once they come within spawn distance
                val spawnX = if (next is ObstacleSprite) {
                    // Example: rover right edge 300 and maxX 900 make an ObstacleSprite join when
                    // its left edge is below 600.
                    game.rover.bounds.right + game.maxX / 3
                } else {
                    game.origin.x + game.maxX
                }
                if (next.bounds.left < spawnX) {
                    pending.removeAt(0)
                    game.items.add(next)
                }
            }
            game.tailItem = game.pickNextItem(game.tailItem, game.doneItems)

            // speed the rover back up towards a third of the base speed
            if (game.accelerating) {
                // Example: speed 180 gives a target of 60 and a step of 60 / 60 / 3 ≈ 0.33 per
                // frame, so from 0 the rover needs 180 frames. Any vx at or above the target is
                // set to the target and the ramp ends.
                val velocity = game.rover.velocity
                val vx = velocity.x
                val targetSpeed = game.speed / 3f
                if (vx < targetSpeed) {
                    velocity.x = targetSpeed / 60 / 3f + vx
                } else {
                    velocity.x = targetSpeed
                    game.accelerating = false
                }
            }

            val roverVelocity = game.rover.velocity
            // Position moves with the current velocity before this frame's jump and gravity change
            // velocity.y, so those changes show on the next frame.
            game.rover.bounds.offset(roverVelocity.x / 60f, roverVelocity.y / 60f)
            val velocity = game.rover.velocity
            // Screen y grows downward, so a negative jumpAcceleration pushes the rover upward.
            velocity.y = game.jumpAcceleration / 60f + velocity.y
            // The camera below follows origin.x, so it tracks the rover's center.
            game.origin.x = game.rover.bounds.centerX()

            val item = game.headItem
            // EventSprite items are not picked up here; they go through the event collision below.
            if (item != null && item !is EventSprite) {
                if (RectF.intersects(game.rover.bounds, item.bounds)) {
                    // a healing item picked up at full life gives points instead
                    if (game.headItem!!.energy < 0 && game.timeLeft == 6) {
                        game.headItem?.apply {
                            energy = 0
                            score = 10
                        }
                    }
                    if (game.headItem!!.score > 0) {
                        game.score = game.score + game.headItem!!.score
                        game.listener.setScore(game.score)
                    }
                    // timeLeft counts lives and energy is subtracted from it, so negative energy
                    // heals: timeLeft 5 with energy -1 becomes 6.
                    if (game.headItem!!.energy != 0) {
                        game.timeLeft = game.timeLeft - game.headItem!!.energy
                    }
                    if (game.headItem!!.bonus > 0) {
                        game.bonusCount++
                    }
                    // Clearing headItem afterwards makes each pickup count only once.
                    game.headItem?.let {
                        it.active = true
                        it.onAppear?.invoke()
                    }
                    game.listener.addSprite(game.headItem!!, true)
                    game.headItem = null
                }
            }

            // an ongoing UFO attack costs one life once while the rover is on the ground
            val ufoEvent = game.ufo
            // Setting hit makes one attack cost a single life however many frames it lasts.
            val attackDamage = if (ufoEvent.attacking && !ufoEvent.hit && game.rover.active) {
                ufoEvent.hit = true
                1
            } else {
                0
            }
            if (attackDamage > 0) {
                game.timeLeft = game.timeLeft - attackDamage
            }

            val event = game.tailItem
            if (event is EventSprite) {
                // Triggers on the first overlapping frame only; eventTriggered is cleared once the
                // overlap result is anything but 1, so a later overlap triggers again. attackCount
                // grows only when a listener is set.
                if (event.collidesWith(game.rover.bounds) == 1) {
                    if (!game.eventTriggered) {
                        game.setRoverState(true, null)
                        game.eventTriggered = true
                        event.onAppear?.invoke()
                        game.listenerOrNull()?.let {
                            game.attackCount++
                            it.addEvent(event)
                        }
                    }
                } else {
                    game.eventTriggered = false
                }
            }

            // Only the first obstacle on the track is tested. Any non-zero side counts as touching
            // and skips the ground handling below.
            val obstacle = game.items.firstOrNull()
            val touching = if (obstacle != null && obstacle !is EventSprite) {
                val side = obstacle.collidesWith(game.rover.bounds)
                if (side == -1) {
                    val v = game.rover.velocity
                    // This adds half the gravity on top of the normal fall step.
                    v.y = game.gravity / 2 / 60 + v.y
                } else if (side == 1) {
                    // Side 1 halts the rover. A hole ends the game by zeroing timeLeft. Any other
                    // obstacle is removed, costs its energy and sets accelerating so the speed
                    // ramps back up.
                    val rover = game.rover
                    rover.active = true
                    rover.velocity.y = 0f
                    rover.velocity.x = 0f
                    if (obstacle is HoleSprite) {
                        game.listener.addSprite(obstacle, true)
                        game.timeLeft = 0
                    } else {
                        game.items.remove(obstacle)
                        game.accelerating = true
                        obstacle.onAppear?.invoke()
                        game.listener.addSprite(obstacle, true)
                        game.timeLeft = game.timeLeft - obstacle.energy
                    }
                }
                side != 0
            } else {
                false
            }

            // without an obstacle underneath, the rover falls until it reaches the ground
            if (!touching) {
                val centerY = game.rover.bounds.centerY()
                val ground = game.groundLevel
                if (centerY >= ground) {
                    val bounds = game.rover.bounds
                    // Snaps the rover so its center sits on the ground: ground 300 and height 120
                    // put the top at 240.
                    bounds.offsetTo(bounds.left, ground - bounds.height() / 2)
                    game.rover.velocity.y = 0f
                    game.rover.active = true
                } else {
                    val v = game.rover.velocity
                    v.y = game.gravity / 2 / 60f + v.y
                }
            }

            // While negative, jumpAcceleration moves toward zero by jumpDecay / 60 each frame;
            // with jumpDecay 600, -30 goes to -20, -10, then 0, and it is then held at 0.
            val jump = game.jumpAcceleration
            if (jump < 0) {
                game.jumpAcceleration = game.jumpDecay / 60f + jump
            } else {
                game.jumpAcceleration = 0f
            }

            game.listenerOrNull()?.setProgress(game.progress)
            if (game.progress >= 1f && game.lastStatus == null) {
                // Posting the result stops the game logic above on later frames. Drawing and the
                // ending below still run.
                game.postStatus(true)
            }
            // The heads of both the track and the pending list are reported each frame, null when
            // a list is empty.
            game.notifyItemReached(game.items.firstOrNull())
            game.notifyItemReached(game.pendingItems.firstOrNull())
        }

        val x = c.game.origin.x
        c.activeView.run {
            val roverFrame = c.game.rover.bounds
            val groundY = c.groundY
            val isRoverActive = c.game.rover.active

            if (!stopped) {
                val rect = Rect()

                // The float bounds are rounded outward to whole pixels before the rover is placed
                // at their center.
                roverFrame.roundOut(rect)

                carMarsView.translationX = rect.exactCenterX()
                carMarsView.translationY = rect.exactCenterY()
                carMarsView.setOnFire(!isRoverActive)
                // tilt the rover by up to 30 degrees while it is above the ground
                val tiltDegrees = max(0f, min(1f, (groundY - rect.centerY()) / 124 / 3) * 0.5235988f) / PI * 180
                carMarsView.rotation = tiltDegrees.toFloat()

                // The camera keeps the rover 110 dp left of the view's horizontal center. With the
                // container shifted by -cameraX, the rover shows at origin.x - cameraX.
                val cameraX = x - width / 2 + getDp(110)
                container.translationX = -cameraX
                bg2.appendTile(cameraX)
                bg1.appendTile(cameraX)
                bg0.appendTile(cameraX)
                bgi.appendTile(cameraX)
                itemView.appendMarsItem(cameraX)
                holeView.appendMarsItem(cameraX)
                eventView.apply {
                    // Recycles the oldest event view once its right edge is more than 100 dp
                    // behind the camera, one per frame.
                    tiles.firstOrNull()?.let {
                        if (it.right < cameraX - getDp(100)) {
                            removeView(it)
                            tiles.removeAt(0)
                        }
                    }

                    // The event layer scrolls at rate times the camera offset, giving it its own
                    // scroll speed.
                    val scaledCameraX = cameraX * rate
                    translationX = -scaledCameraX

                    createMarsItems.firstOrNull()?.let { m ->
                        val itemRect = Rect()
                        m.bounds.roundOut(itemRect)
                        // The next queued event spawns once its center x is no farther right than
                        // the scaled camera plus spawnOffset, one per frame.
                        if (!(PointF(m.bounds.centerX(), m.bounds.centerY()).x > scaledCameraX + spawnOffset)) {
                            lateinit var evt: View
                            // Falls back to imageName when the event has no image of its own.
                            val id = m.imageRes ?: imageName
                            // Type 0 plays a Lottie only up to 90%; handleEventStatus plays the
                            // rest on a smash. Type 1 lays nine mountain images 220 dp apart and
                            // 60 dp lower, tracking only the empty handle view. Other types show
                            // their image.
                            when (m.eventType.ordinal) {
                                0 -> {
                                    evt = LottieAnimationView(context).apply {
                                        setAnimation("advance.json")
                                        setMinAndMaxProgress(0f, 0.9f)
                                    }
                                    // Inserting at index 0 draws each new event view behind the
                                    // event layer's existing children.
                                    addView(evt, 0)
                                    // The animation box reaches 50 dp past the item on each side
                                    // and 100 dp above it.
                                    evt.layout(
                                        itemRect.left - getDp(50),
                                        itemRect.top - getDp(100),
                                        itemRect.right + getDp(50),
                                        itemRect.bottom
                                    )
                                }

                                1 -> {
                                    evt = ImageView(context)
                                    for (i in 0..8) {
                                        ImageView(context).apply {
                                            setImageResource(R.drawable.sport_mars_season_event_mountain)
                                            addView(this)
                                            layout(
                                                itemRect.left + getDp(220) * i,
                                                itemRect.top + getDp(60),
                                                itemRect.right + getDp(220) * i,
                                                itemRect.bottom + getDp(60),
                                            )
                                        }
                                    }

                                    addView(evt, 0)
                                    evt.layout(
                                        itemRect.left,
                                        itemRect.top,
                                        itemRect.right,
                                        itemRect.bottom
                                    )
                                }

                                else -> {
                                    evt = ImageView(context).apply {
                                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        setImageResource(id)
                                    }
                                    addView(evt, 0)
                                    evt.layout(
                                        itemRect.left,
                                        itemRect.top,
                                        itemRect.right,
                                        itemRect.bottom
                                    )
                                }
                            }

                            createMarsItems.removeAt(0)
                            // Tracking the view in tiles lets recycling, the callbacks and
                            // handleEventStatus find it; tiles.firstOrNull() is the oldest.
                            tiles.add(evt)

                            // Except for type 0, whose view stays for the smash animation, an
                            // event view is removed 500 ms after the event fires.
                            m.onAppear = {
                                if (m.eventType.ordinal != 0) {
                                    Handler().postDelayed({
                                        evt.visibility = View.GONE
                                        removeView(evt)
                                        tiles.remove(evt)
                                    }, 500)
                                }
                            }

                            m.onHit = {
                                removeView(evt)
                                tiles.remove(evt)
                            }

                            // Starts the Lottie, if any, each time the event moves and it is idle.
                            m.onMove = {
                                (evt as? LottieAnimationView)?.let {
                                    if (!it.isAnimating) {
                                        it.playAnimation()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The ending starts at full progress only when a terminal view exists and it has not run
        // yet; stopped makes it run once.
        if (c.game.progress >= 1) {
            c.activeView.run {
                val terminalView = terminal
                if (terminalView != null && !stopped) {
                    stopped = true

                    val tmp = Rect(terminalView.left, terminalView.top, terminalView.right, terminalView.bottom)
                    if ((theme / 3) == 0) {
                        // First ending: the rover slides on fire to the terminal's center over
                        // 1500 ms and down to 87 dp above its bottom over 1000 ms. The runnable,
                        // with mode 0, runs when the vertical move ends.
                        carMarsView.setOnFire(true)
                        ObjectAnimator.ofFloat(carMarsView, "translationX", tmp.centerX().toFloat()).apply {
                            duration = 1500
                            start()
                        }

                        ObjectAnimator.ofFloat(carMarsView, "translationY", tmp.bottom.toFloat() - getDp(87)).apply {
                            duration = 1000
                            start()
                        }

                        Handler().postDelayed(CarMarsFireResetRunnable(0, this), 1000)
                    } else {
                        // Second ending: the rover goes 80 dp right of the terminal's center and
                        // to 20 dp above its bottom. The runnable, with mode 1, runs after the 600
                        // ms vertical move.
                        ObjectAnimator.ofFloat(carMarsView, "translationX", tmp.centerX().toFloat() + getDp(80)).apply {
                            duration = 1500
                            start()
                        }

                        ObjectAnimator.ofFloat(carMarsView, "translationY", tmp.bottom.toFloat() - getDp(20)).apply {
                            duration = 600
                            start()
                        }

                        Handler().postDelayed(CarMarsFireResetRunnable(1, this), 600)
                    }
                }
            }
        }
    }

    /**
     * Child bounds depend only on this view's size, so an unchanged frame keeps the previous
     * bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!changed) {
            return
        }

        // The 375 dp strip is centered vertically: height 1000 px with 375 dp = 750 px puts its
        // top at 125.
        val stripTop = (height - getDp(375)) / 2
        // Layers are maxScale × 1800 px wide; maxScale 2 gives 3600.
        val right = MarsGame.maxScale.toInt() * 60 * 30
        val layout = { view: View ->
            view.layout(0, stripTop, right, stripTop + getDp(375))
        }

        arrayOf(bg1, bg2).forEach(layout)
        // the farthest background layer covers the whole height
        bg0.layout(0, 0, right, height)
        arrayOf(bgi, itemView, holeView, eventView, container).forEach(layout)

        // The radar is 150 dp wide, starts at 60% of the screen width and spans the full height.
        eventAttackRadarView.layout((ScreenUtils.getScreenWidth() * 0.6f).toInt(), 0, (ScreenUtils.getScreenWidth() * 0.6f).toInt() + getDp(150), height)
    }

    /**
     * Stores state and forwards it, with the event, to the game's setRoverState.
     */
    fun updateEventState(state: Boolean, marsSilver: EventSprite) {
        eventState = state
        controller.game.run {
            if (state) {
                setRoverState(true, marsSilver)
            } else {
                setRoverState(false, marsSilver)
            }
        }
    }

    /**
     * Dispatches on the event type's ordinal and then the status ordinal; unlisted combinations do
     * nothing.
     */
    fun handleEventStatus(status: AttackEventView.EventStatus, marsSilver: EventSprite) {
        when (marsSilver.eventType.ordinal) {
            0 -> {
                eventView.run {
                    // Type 0 acts only on the oldest event view, and only when it is an idle
                    // Lottie: status 0 plays it and status 2 plays the last 10% with a smash
                    // listener.
                    if (!tiles.isNullOrEmpty()) {
                        tiles.firstOrNull()?.apply {
                            if (this is LottieAnimationView) {
                                if (!this.isAnimating) {
                                    when (status.ordinal) {
                                        0 -> {
                                            playAnimation()
                                        }

                                        2 -> {
                                            setMinAndMaxProgress(0.9f, 1f)
                                            addAnimatorListener(CarSmashAnimListener(this, eventView, this))
                                            playAnimation()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                // Type 1, status 0 starts an attack: the first half of the radar animation plays
                // and ufo.attacking enables damage in updateFrame. Any other status ends the
                // attack, and for ATTACK events the second half plays and the radar hides.
                if (status.ordinal != 0) {
                    controller.game.ufo.attacking = false

                    if (marsSilver.eventType == MarsInfoModel.MarsEventType.ATTACK) {
                        eventAttackRadarView.apply {
                            setMinAndMaxProgress(0.5f, 1f)
                            addAnimatorListener(HideOnEndListener(this))
                            playAnimation()
                        }
                    }
                } else {
                    eventAttackRadarView.visible()
                    eventAttackRadarView.setAnimation("attack.json")
                    eventAttackRadarView.setMinAndMaxProgress(0f, 0.5f)
                    eventAttackRadarView.addAnimatorListener(GameEndAnimListener(eventAttackRadarView, this@MarsView, marsSilver))
                    eventAttackRadarView.playAnimation()
                    controller.game.ufo.attacking = true
                }
            }

            // Types 2 to 4 set the rover on fire on status 0. On status 1 they stop the fire and
            // swap the oldest image tile to the obstacle drawable, pausing its animation.
            2, 3, 4 -> {
                when (status.ordinal) {
                    0 -> {
                        carMarsView.startFire()
                    }

                    1 -> {
                        carMarsView.stopFire()
                        eventView.apply {
                            if (!tiles.isNullOrEmpty()) {
                                tiles.firstOrNull()?.apply {
                                    if (this is ImageView) {
                                        setImageResource(R.drawable.sport_mars_season_obs)
                                        silverAnim?.pause()
                                        silverAnimListener()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    // the game's listener is lateinit; progress and event notifications are skipped until it is set
    private fun MarsGame.listenerOrNull(): MarsEventCallbacks? =
        try {
            // Reading an unset lateinit throws UninitializedPropertyAccessException, which maps to
            // null here; any other exception propagates.
            listener
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
}
