/*
 * Draws a scrolling river backdrop on a SurfaceView from a worker thread. Each frame paints black,
 * then two side-by-side copies of one background bitmap scaled to the screen, then a thick wavy
 * stroke across the middle. Scroll speed comes from MotionData.rpm, so the scene moves faster as
 * cadence rises. setupDimensions must run before the loop draws, because it sets every size, paint
 * and offset that drawBackground and drawWave use; onConfigurationChanged reruns it under lock so
 * a frame never reads half-updated values.
 */
package com.jalmezo.sport.ui.widget.bike

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.WindowManager
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import com.garvefen.mobi.motionData.MotionData
import com.jalmezo.sport.R
import app.sport.controls.AnimationSurfaceView
import sport.workout.stub.StubChild
import com.garvefen.base.ext.getDp
import kotlin.math.abs
import kotlin.math.roundToInt

class BikeCompetitionBackgroundSurfaceView(context: Context, attrs: AttributeSet?) : AnimationSurfaceView(context, attrs, 0) {
    init {
        // surfaceCreated replaces this thread with the one it starts.
        thread = Thread(this)
    }

    private var bitmapWidth: Int = 0
    /**
     * Uniform scale for the bitmap: heightScale in portrait so the image fills the screen height,
     * widthScale otherwise.
     */
    private var canvasScale: Float = 0.0f
    /**
     * Left offsets of the two bitmap copies, in unscaled bitmap pixels; the update step keeps them
     * exactly bitmapWidth apart so together they cover one continuous strip.
     */
    private var scrollOffset: Float = 0.0f
    private var wrapOffset: Float = 0.0f
    private var waveHeight: Int = 0
    private var quadWidth: Float = 0.0f
    var mRiverWidth: Int = 0
    private var waveSpan: Int = 0
    private var widthScale: Float = 0.0f
    private var heightScale: Float = 0.0f
    /**
     * How far the wave has shifted left, in screen pixels; it grows by speed each frame and
     * returns to 0 near waveSpan.
     */
    private var wavePhase: Float = 0.0f
    private var waveColor: Int = 0

    private var speed=0
    private var wavePaint = Paint()
    private val highlightPaint = Paint()
    private var sprites = mutableListOf<StubChild>()
    private val backgroundBmpLazy= lazy {
        BitmapFactory.decodeResource(context.resources,R.drawable.sport_rowing_background)
    }
    private val backgroundBmp:Bitmap by backgroundBmpLazy
    private val wavePath=Path()
    private var running=true
    private val lock= Object()

    private fun screenWidthPixels(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    private fun screenHeightPixels(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    private fun setupDimensions() {
        mScreenWidth = screenWidthPixels().toFloat()
        mScreenHeight = screenHeightPixels().toFloat()
        widthScale = mScreenWidth / backgroundBmp.width.toFloat()
        heightScale = mScreenHeight / backgroundBmp.height.toFloat()
        val configuration = context.resources.configuration
        val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Example: a 1000x500 bitmap on a 1080x2340 portrait screen gives canvasScale 2340/500 =
        // 4.68, so the image fills the height and overflows the width.
        canvasScale = if (isPortrait) heightScale else widthScale
        scrollOffset = 0f
        wrapOffset = -backgroundBmp.width.toFloat()

        // 波浪线粗细
        val waveStrokeScale=if(isPortrait)0.5f else 0.7f
        // Example: portrait height 2000 gives a 1000 px stroke, waveSpan 8000 and quadWidth 4000.
        mRiverWidth = (mScreenHeight * waveStrokeScale).toInt()
        waveSpan = mRiverWidth * 8
        // 波浪宽度
        quadWidth = waveSpan / 2f
        bitmapWidth = backgroundBmp.width
        waveColor = ContextCompat.getColor(context, R.color.mirage_14)
        waveHeight = getDp(50)
        // Only a starting value; run() overwrites speed from rpm after the first frame.
        speed = getDp(1)
        val scaleY = backgroundBmp.height

        wavePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = mRiverWidth.toFloat()
            color = waveColor
            style = Paint.Style.STROKE
        }
        highlightPaint.apply {
            isDither=true
            isAntiAlias=true
            strokeWidth=getDp(8f)
            style=Paint.Style.STROKE
            color=Color.WHITE
        }
    }

    private fun drawBackground(canvas:Canvas?){
        canvas?.save()
        canvas?.scale(canvasScale,canvasScale,0f,0f)

        // as the scroll goes forward, the background image must go backwards
        canvas?.drawBitmap(backgroundBmp,-scrollOffset,0f,null)
        // Drawn one bitmap width right of the first copy, so while one copy slides off the left
        // edge the other fills in behind it.
        canvas?.drawBitmap(backgroundBmp, -wrapOffset, 0f, null)

        canvas?.restore()
    }
    private fun drawWave(canvas:Canvas?){
        canvas?.save()

        // The wave phase modulated so that the wave always
        // starts and ends off-screen.
        wavePath.reset()

        // 移动波浪长度为 waveSpan
        if (abs(wavePhase - waveSpan) < speed) wavePhase = 0f
        else wavePhase += speed
        // Starting 2 × waveSpan left of the screen keeps the wave's start off-screen; since the
        // shape repeats every waveSpan, resetting the phase to 0 leaves no visible jump.
        wavePath.moveTo(-waveSpan * 2 - wavePhase, mScreenHeight.toFloat() / 2)
        // 屏幕多弄几段实现无限循环
        for (i in -waveSpan..waveSpan * 3 step waveSpan) {
            // 绘制二阶贝塞尔曲线
            wavePath.rQuadTo(quadWidth / 2, -waveHeight.toFloat(),quadWidth,0f)  //x1,y1控制点,x2,y2,终点
            wavePath.rQuadTo(quadWidth / 2, waveHeight.toFloat(),quadWidth,0f)
        }
        // The background has already restored its scale, so the wave is drawn in screen pixels.
        canvas?.drawPath(wavePath, wavePaint)
        canvas?.restore()
    }
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The render loop holds the same lock while drawing and moving offsets, so it cannot see a
        // half-reset state.
        synchronized(lock) {
            setupDimensions()
        }
    }
    override fun run() {
        while (threadFlag) {
            val startTime = System.currentTimeMillis()
            sprites.forEachIndexed { index, sprite ->
                val spriteY = (index + 1) * (mScreenHeight.toFloat() / (sprites.size + 1))
            }
            // Drawing and the offset update share one lock with setupDimensions.
            synchronized(lock) {
            try {
                canvas = mHolder?.lockCanvas()
                canvas?.drawColor(Color.BLACK)
                canvas?.let {
                    it.save()
                    drawBackground(it)
                    drawWave(it)
                    it.restore()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Posting in finally releases the surface even if drawing throws.
                canvas?.let {
                    mHolder?.unlockCanvasAndPost(it)
                }
            }


            // Integer division: rpm 62.6 rounds to 63, giving speed 21; anything below 1.5 rpm
            // gives 0 and the scene stops.
            speed = MotionData.rpm.roundToInt() / 3
            // The leading copy advances and the other follows one width behind. Example, width
            // 1000, speed 10: from scroll 0 and wrap -1000, scroll reaches 1000 after 100 frames.
            if (scrollOffset > wrapOffset) {
                scrollOffset += speed
                wrapOffset =scrollOffset -  bitmapWidth
            } else {
                wrapOffset += speed
                scrollOffset = wrapOffset-bitmapWidth

            }
            // When the leader passes one width it jumps behind the other: scroll 1000, wrap 0
            // becomes scroll -1000, so wrap now leads.
            if (scrollOffset>=bitmapWidth){
                scrollOffset=wrapOffset-bitmapWidth.toFloat()
            }else if (wrapOffset>=bitmapWidth){
                wrapOffset=scrollOffset-bitmapWidth
            }
            }
            val endTime = System.currentTimeMillis()
            // While running is false the loop blocks until lock is notified or the thread is
            // interrupted.
            if(!running) {
                synchronized(lock) {
                    try {
                        lock.wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            // Paces frames to about 100 ms: a 30 ms frame sleeps 70 ms. The pause above is outside
            // this timing.
            val durTime = endTime - startTime
            if (durTime < 100) try {
                Thread.sleep(100 - durTime)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        super.surfaceCreated(holder)
        // Sizes and offsets must exist before the new thread draws its first frame.
        setupDimensions()
        sprites.forEach { sprite ->
            sprite.value = mScreenWidth.toFloat()
        }
        val thread=Thread(this)
        thread.start()
        this.thread=thread
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        super.surfaceDestroyed(holder)
        sprites.forEach { sprite ->
            sprite.run { forceUnwrapNull() }
        }
    }

}
