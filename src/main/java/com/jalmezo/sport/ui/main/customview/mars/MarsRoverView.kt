/*
 * Builds the rover from image views placed at fixed dp design coordinates. It then shifts all of
 * them by one offset, so the drawing lines up with this view's origin. Two wheel sets and a row of
 * flame images lie along the same ground line, and setOnFire switches which of them are shown.
 * startFire and stopFire swap the head for a stick image and start or stop a repeating animator
 * whose updates go to StickRotationListener. A RoverAnimRunnable is posted from the constructor.
 */
package com.jalmezo.sport.ui.main.customview.mars

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.view.children
import app.mars.view.RoverAnimRunnable
import app.mars.view.StickRotationListener
import com.garvefen.base.ext.getDp
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.jalmezo.sport.R

/** Places the view at design coordinates: left, top, width and height in dp. */
fun View.layoutDp(x: Int, y: Int, width: Int, height: Int) =
    layout(getDp(x), getDp(y), getDp(x) + getDp(width), getDp(y) + getDp(height))

class MarsRoverView(context: Context) : ViewGroup(context) {
    @JvmField
    var body = ImageView(context)
    @JvmField
    var tail = ImageView(context)
    var head = ImageView(context)
    var stickView = ImageView(context)
    @JvmField
    var wheels: MutableList<View> = mutableListOf()
    var wheels2: MutableList<View> = mutableListOf()
    @JvmField
    var fires: MutableList<View> = mutableListOf()
    var progress = 0f
    @JvmField
    var time = 0
    // Last state applied by setOnFire. It starts false, matching the visible wheels and hidden
    // flames.
    private var onFire = false
    // Created on first use. It runs from 0 to 1 in one second and back, forever, passing each
    // frame to StickRotationListener.
    private val valueAnimator by lazy {
        ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener(StickRotationListener(this@MarsRoverView))
        }
    }

    init {
        setClipChildren(false)
        // Added to every child below, so the body at (174, 214) dp ends at (0, -20) dp while all
        // parts keep their relative places.
        val viewOffsetDp = Point(-174, -234)
        body.setImageResource(R.drawable.sport_mars_rover_02js)
        head.setImageResource(R.drawable.sport_mars_rover_03sxt)
        tail.setImageResource(R.drawable.sport_mars_rover_01gg)
        stickView.setImageResource(R.drawable.sport_marsrover_hxc_cht)
        addView(head)
        addView(body)
        addView(tail)
        addView(stickView)
        head.layoutDp(219, 205, 31, 25)
        body.layoutDp(174, 214, 67, 40)
        tail.layoutDp(128, 203, 57, 43)
        stickView.layoutDp(200, 160, 32, 72)
        stickView.gone()
        // Both wheel sets sit at y 255 dp and differ only in drawable and x positions. This first
        // set uses 174, 206 and 230 dp.
        listOf(
            174,
            206,
            230
        ).forEach {
            ImageView(context).apply {
                setImageResource(R.drawable.sport_mars_rover_wheel2)
                layoutDp(it, 255, 20, 20)
                addView(this)
                wheels2.add(this)
            }
        }
        listOf(
            165, 199, 225
        ).forEach {
            ImageView(context).apply {
                setImageResource(R.drawable.sport_mars_rover_wheel)
                layoutDp(it, 255, 20, 20)
                addView(this)
                wheels.add(this)
            }
        }
        listOf(
            283, 304, 325
        ).forEach {
            // Maps 283, 304 and 325 to 175, 196 and 217 dp, placing the flames along the wheel
            // line.
            val x = it - 282 + 174
            ImageView(context).apply {
                setImageResource(R.drawable.sport_mars_rover_fire)
                layoutDp(x, 255, 20, 20)
                addView(this)
                fires.add(this)
                // Flames start hidden; setOnFire(true) shows them.
                visibility = View.INVISIBLE
            }
        }
        // Runs after every child is added, so the wheels and flames are shifted as well.
        children.forEach {
            it.offsetLeftAndRight(getDp(viewOffsetDp.x))
            it.offsetTopAndBottom(getDp(viewOffsetDp.y))
        }
        setOnFire(false)
        // Defers RoverAnimRunnable to the view's message queue instead of running it inside the
        // constructor.
        post(RoverAnimRunnable(this))
    }

    fun startFire() {
        head.gone()
        stickView.visible()
        // The guard stops repeated calls from restarting the swing at 0.
        if (!valueAnimator.isRunning) {
            valueAnimator.start()
        }
    }

    fun stopFire() {
        head.visible()
        stickView.gone()
        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }
    }

    fun setOnFire(onFire: Boolean) {
        // Returns early on a repeated value, so visibility only changes when the state really
        // flips.
        if (onFire == this.onFire) return
        this.onFire = onFire
        wheels.forEach { it.visibility = if (onFire) View.INVISIBLE else View.VISIBLE }
        wheels2.forEach { it.visibility = if (onFire) View.INVISIBLE else View.VISIBLE }
        fires.forEach {
            it.visibility = if (onFire) View.VISIBLE else View.INVISIBLE
        }
    }

    // Left empty, so children keep the positions set once in init instead of being placed on each
    // layout pass.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
