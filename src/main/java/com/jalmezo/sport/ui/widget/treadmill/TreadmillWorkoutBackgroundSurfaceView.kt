/*
 * Renders an animated river scene on a background thread, at most one frame every 100 ms. The
 * surface callbacks start and stop the render loop, and updateDimensions must run before any
 * drawing because it sets the screen size, scale, wave step and paints. For each frame,
 * updateWavePaths rebuilds the wave paths and advances offset along the lower wave while the sport
 * state is START, storing the point at offset in mPos. drawBackground and drawRiver then rotate
 * the canvas by mAngle and shift it by mPos so the scene follows that point. pathMeasure is
 * shared: updateWavePaths measures the lower wave, and drawRiver cuts the progress segment from it
 * and then replaces it.
 */
package com.jalmezo.sport.ui.widget.treadmill

import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.garvefen.base.ext.dp2px
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.jalmezo.sport.R

import kotlin.math.abs
import kotlin.math.roundToInt

class TreadmillWorkoutBackgroundSurfaceView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs, 0), SurfaceHolder.Callback, Runnable {

    private var scaleX: Float = 0f
    private var scaleY: Float = 0f
    private var screenWidth = 0f
    private var screenHeight = 0f

    var mRiverWidth: Int = 0
    private var stepWidth: Float = 0f
    private var waveAmplitude = 0
    private var riverColor: Int = 0
    private var bitmapWidth: Int = 0
    private var scale: Float = 0f
    private var pathMeasure: PathMeasure? = null
    var canvas: Canvas? = null
    private val mBackgroundBmp by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.sport_rowing_background)
    }
    private val upperWavePath = Path()
    private val lowerWavePath = Path()
    private val highlightPath = Path()
    private var wavePaint: Paint = Paint()
    /**
     * Holds two different points during a frame: first the end of the lower wave, set in
     * updateWavePaths, and then the head of the progress path, set in drawRiver and used for the
     * dots.
     */
    private val headPos = FloatArray(2)
    val mPos = FloatArray(2)
    val mTan = FloatArray(2)

    val mAngle = -45f
    private val strokePaint = Paint()
    private val dotPaint = Paint()
    private var progressPath  = Path()
    /**
     * Distance in pixels along the lower wave that marks the current position; it restarts at 50
     * once it passes the path length.
     */
    private var offset = 50f

    private var surfaceHolder: SurfaceHolder? = holder

    var thread: Thread? = null

    /**
     * Volatile because it is written on the UI thread in the surface callbacks and read by the
     * render loop thread.
     */
    @Volatile
    private var running = false

    init {
        surfaceHolder?.addCallback(this)
        thread = Thread(this)
    }

    fun updateDimensions() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels.toFloat()
        val heightWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val heightMetrics = DisplayMetrics()
        heightWindowManager.defaultDisplay.getMetrics(heightMetrics)
        screenHeight = heightMetrics.heightPixels.toFloat()
        scaleX = screenWidth / mBackgroundBmp.width
        scaleY = screenHeight / mBackgroundBmp.height
        // Portrait uses the height ratio and landscape the width ratio, so the bitmap's matching
        // side follows the screen.
        scale = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) scaleY else scaleX
        // The river band is 30% of screen height; for example, a height of 2400 gives a width of
        // 720 px.
        mRiverWidth = (screenHeight * 0.3f).toInt()
        // One curve spans a full screen width, so a full wave period is two screen widths.
        stepWidth = screenWidth
        bitmapWidth = mBackgroundBmp.width
        riverColor = ContextCompat.getColor(context, R.color.mirage_14)
        waveAmplitude = dp2px(50f)
        wavePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = mRiverWidth.toFloat()
            color = riverColor
            style = Paint.Style.STROKE // 设置为描边
        }
        strokePaint.apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = dp2px(10f).toFloat()
            style = Paint.Style.STROKE // 设置为描边
            strokeCap = Paint.Cap.ROUND // 设置描边端点为圆角
            color = context.getColor(R.color.color_cyan) // 设置描边颜色
        }
        dotPaint.apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = dp2px(1f).toFloat()
            color = Color.WHITE
        }

    }

    fun drawBackground(canvas: Canvas?) {
        // Reading mBackgroundBmp here runs its lazy decode if it has not already run.
        if (mBackgroundBmp == null) {
            return
        }
        canvas?.run { save() }
        canvas?.run {
            rotate(mAngle, screenWidth / 2, screenHeight / 2)
        }

        canvas?.run {
            translate(-mPos[0], -mPos[1])
        }
        canvas?.run {
            scale(3 * scale, 3 * scale, 0f, 0f)
        }

        // Tiles four bitmap copies side by side, from x = -bitmapWidth to 2 * bitmapWidth, with
        // the top at -bitmapWidth / 2, under a 3 * scale zoom.
        for (a in 0..3) {
            canvas?.run { drawBitmap(mBackgroundBmp, -bitmapWidth.toFloat() + bitmapWidth.toFloat() * a, -bitmapWidth.toFloat() / 2, null) }
        }
        canvas?.run { restore() }
    }

    fun drawRiver(canvas: Canvas?) {
        canvas?.run { save() }
        canvas?.run {
            rotate(mAngle, screenWidth / 2, screenHeight / 2)
        }
        canvas?.run {
            // Adding half the screen size after subtracting mPos puts the point at offset on the
            // screen centre, which is also the rotation pivot.
            translate(0 - mPos[0] + screenWidth / 2, 0 - mPos[1] + screenHeight / 2)
        }
        canvas?.run {
            drawPath(upperWavePath, wavePaint)
        }
        val h = mRiverWidth / 2;
        //上面的路线
        canvas?.run { save() }
        canvas?.run { translate(0f, -mRiverWidth.toFloat() / 2) }
        // h uses integer division, so these two shifts cancel for an even river width and leave a
        // -0.5 px shift for an odd one.
        canvas?.run { translate(0f, h.toFloat()) }
        canvas?.run { drawPath(upperWavePath, strokePaint) }
        canvas?.run { restore() }
        // 下面的路线
        canvas?.run { drawPath(lowerWavePath, wavePaint) }
        canvas?.run { save() }
        canvas?.run { translate(0f, -mRiverWidth.toFloat() / 2) }
        progressPath.reset()
        canvas?.run { translate(0f, h.toFloat()) }
        // pathMeasure still measures lowerWavePath here, from updateWavePaths, so this copies the
        // wave from 0 to offset into progressPath.
        pathMeasure?.getSegment(0f,  offset, progressPath, true)
        canvas?.run { drawPath(progressPath, strokePaint) }
        pathMeasure = PathMeasure(progressPath, false)
        // PathMeasure clamps the distance to the path length, so the +30 still gives the end of
        // the progress path, where the three dots are stacked.
        pathMeasure?.getPosTan(pathMeasure?.length!! + 30f, headPos, null)
        dotPaint.color = context.getColor(R.color.color_3234A7FF)
        canvas?.run { drawCircle(headPos[0], headPos[1], dp2px(30f).toFloat(), dotPaint) }
        dotPaint.color = context.getColor(R.color.color_cyan)
        canvas?.run { drawCircle(headPos[0], headPos[1], dp2px(20f).toFloat(), dotPaint) }
        dotPaint.color = Color.BLACK
        canvas?.run { drawCircle(headPos[0], headPos[1], dp2px(10f).toFloat(), dotPaint) }
        canvas?.run { restore() }
        // 高亮区域
        canvas?.run { drawPath(highlightPath, wavePaint) }
        canvas?.run { restore() }
    }

    fun updateWavePaths() {
        // 上面的波浪线路径
        upperWavePath.reset()
        // Starts two steps left of the origin, and its four curves end at 2 * stepWidth.
        upperWavePath.moveTo(-stepWidth * 2, screenHeight / 2)
        upperWavePath.rQuadTo(stepWidth / 2, -waveAmplitude.toFloat(), stepWidth, 0f)
        upperWavePath.rQuadTo(stepWidth / 2, waveAmplitude.toFloat(), stepWidth, 0f)
        upperWavePath.rQuadTo(stepWidth / 2, -waveAmplitude.toFloat(), stepWidth, 0f)
        upperWavePath.rQuadTo(stepWidth / 2, waveAmplitude.toFloat(), stepWidth, 0f)
        // 下面的波浪线路径
        lowerWavePath.reset()
        // Three up-and-down pairs run from x = 0 to 6 * stepWidth; offset and the progress line
        // are measured along this path.
        lowerWavePath.moveTo(0f, screenHeight / 2)
        for (i in 0..2) {
            lowerWavePath.rQuadTo(stepWidth / 2, -waveAmplitude.toFloat(), stepWidth, 0f)
            lowerWavePath.rQuadTo(stepWidth / 2, waveAmplitude.toFloat(), stepWidth, 0f)
        }
        pathMeasure = PathMeasure(lowerWavePath, false)
        pathMeasure?.getPosTan(pathMeasure?.length!!, headPos, null)
        pathMeasure?.getPosTan(offset, mPos, mTan)
        if (MotionStateMachine.getSportStatus() == SportState.START) {
            // Moves the rounded speed times 5 px per frame; at a speed of 3.4, that gives 15 px
            // per frame, or up to 150 px per second at 10 frames per second.
            offset += (MotionData.speed.roundToInt() * 5).toFloat()
        }
        if (offset > pathMeasure!!.length) {
            offset = 50f
        }
        // Fires when mPos x is within 100 px of two steps before the wave's end x. With stepWidth
        // 1080, the end is at 6480, so it fires when mPos x is near 4320.
        if (abs(headPos[0].toInt() - mPos[0].toInt() - stepWidth * 2) < 100) {
            // Rebuilt only when the condition holds; otherwise the previous highlight path is
            // drawn again.
            highlightPath.reset()
            highlightPath.moveTo(headPos[0], screenHeight / 2f)
            highlightPath.rQuadTo(stepWidth/2, -waveAmplitude.toFloat(), stepWidth, 0f)
            highlightPath.rQuadTo(stepWidth/2, waveAmplitude.toFloat(), stepWidth, 0f)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        updateDimensions()
        running = true
        // A thread cannot be started twice, so a loop that ended in surfaceDestroyed gets a fresh
        // Thread before it restarts.
        if (thread?.state == Thread.State.TERMINATED) thread = Thread(this)
        thread?.let { if (!it.isAlive)  it.start() }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Stops the render loop and waits for the current frame to finish; surfaceCreated starts
        // a new loop.
        running = false
        thread?.join()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDimensions()
    }

    override fun run() {
        while (running) {
            val before = System.currentTimeMillis()
            try {
                // lockCanvas can return null, for example when the surface is not ready, and then
                // nothing is drawn for this frame.
                canvas = surfaceHolder?.lockCanvas()
                canvas?.run {
                    save()
                    // The paths are rebuilt before drawing because drawRiver depends on the
                    // pathMeasure and mPos that updateWavePaths sets.
                    updateWavePaths()
                    drawBackground(canvas)
                    drawRiver(canvas)
                    restore()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Posts only a canvas that was obtained, so a null result skips the unlock.
                canvas?.let { surfaceHolder?.unlockCanvasAndPost(it) }
            }
            val timeSpend = System.currentTimeMillis() - before
            // Sleeps the rest of the 100 ms budget; a frame that took 30 ms sleeps 70 ms, and a
            // slower frame starts the next one at once.
            if (timeSpend < 100) {
                Thread.sleep(100 - timeSpend)
            }
        }
    }
}
