/*
 * Draws a scrolling river scene on a SurfaceView from a dedicated render thread. The scene is a
 * background bitmap tiled as two copies that slide left, plus a thick wave stroke across the
 * middle of the screen. surfaceCreated computes sizes and paints through updateLayout and then
 * starts the thread. Each loop of run draws a frame, advances both scroll positions by a speed
 * read from MotionData.speed, and paces itself to about ten frames per second. Configuration
 * changes recompute the layout under the same lock the thread holds while drawing and scrolling,
 * so the two never interleave.
 */
package com.jalmezo.sport.ui.widget.treadmill

import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.garvefen.mobi.motionData.MotionData
import com.jalmezo.sport.R
import app.sport.controls.AnimationSurfaceView
import sport.workout.stub.StubChild
import com.garvefen.base.ext.getDp
import kotlin.math.abs

class TreadmillCompetitionBackgroundSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AnimationSurfaceView(context, attrs, 0) {

    /**
     * Scroll position of the second background copy, in bitmap pixels. It is kept exactly one
     * bitmap width from scrollX so the two copies join without a gap.
     */
    private var backgroundOffset2 = 0f
    private val sprites = mutableListOf<StubChild>()

    private var scrollSpeed = 0

    private var waveOffset = 0f //波浪偏移值，每次绘制波浪时，波浪向左偏移

    /**
     * Decoded once on first use and reused for every frame.
     */
    private val backgroundBmp by lazy { BitmapFactory.decodeResource(context.resources, R.drawable.sport_rowing_background) }
    private var scaleX3 = 0f
    private var scaleY3 = 0f
    private var waveLength = 0
    private val wavePath = Path()
    var mRiverWidth = 0
    private var halfWaveWidth = 0f
    private var waveHeight = 0
    private var riverColor = 0
    private var bitmapWidth = 0
    private var riverPaint = Paint()
    /**
     * Uniform background scale: it fills the screen height in portrait and the screen width in
     * landscape.
     */
    private var bgScale = 0f
    /**
     * While this is false, the render thread waits on lock after each frame.
     */
    private var running = true
    /**
     * Guards layout values that are shared between onConfigurationChanged on the UI thread and the
     * render thread.
     */
    private val lock = Object()

    init {
        // This thread is registered but never started here; surfaceCreated starts and registers a
        // new one.
        setThread(Thread(this))
    }

    private var scrollX = 0f
    private val highlightPaint = Paint()

    fun updateLayout() {
        setMScreenWidth(windowMetrics().widthPixels.toFloat())
        setMScreenHeight(windowMetrics().heightPixels.toFloat())
        scaleX3 = getMScreenWidth() / backgroundBmp.width.toFloat()
        scaleY3 = getMScreenHeight() / backgroundBmp.height.toFloat()
        val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        bgScale = if (isPortrait) {
            scaleY3
        } else {
            scaleX3
        }
        scrollX = 0f
        // Places the second copy one width to the right of the first, since it is drawn at
        // -backgroundOffset2 = +bitmapWidth.
        backgroundOffset2 = -backgroundBmp.width.toFloat()
        // Example: in portrait with a 2000 px screen height, the river stroke is 1000 px wide, the
        // wavelength is 8000 px and each half-wave is 4000 px.
        mRiverWidth = (getMScreenHeight() * if (isPortrait) {
            0.5f
        } else {
            0.7f
        }).toInt()
        waveLength = mRiverWidth * 8
        halfWaveWidth = (waveLength / 2).toFloat()
        bitmapWidth = backgroundBmp.width
        riverColor = ContextCompat.getColor(context, R.color.mirage_14)
        waveHeight = getDp(50)
        // This is only the starting step; run replaces it every frame from MotionData.speed.
        scrollSpeed = getDp(1)
        val bitmapHeight = backgroundBmp.height

        riverPaint = Paint().apply {
            isAntiAlias = true       // 抗锯齿
            isDither = true          // 使用抖动
            strokeWidth = mRiverWidth.toFloat()       // 设置画笔宽度
            color = riverColor          // 设置画笔颜色
            // The river band is the wave path stroked mRiverWidth thick, not a filled shape.
            style = Paint.Style.STROKE
        }

        highlightPaint.apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = getDp(8f)
            style = Paint.Style.STROKE
            color = Color.WHITE
        }
    }

    // current display metrics of the window
    private fun windowMetrics(): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    fun drawBackground(canvas: Canvas?) {
        canvas?.save()
        // Scaling about the origin keeps the scroll offsets below in unscaled bitmap pixels.
        canvas?.scale(bgScale,bgScale,0f, 0f)
        //这里递减，产生向左移动的错觉
        canvas?.drawBitmap(backgroundBmp, -scrollX, 0f, null)
        // Second copy; as its offset grows, this copy moves left on screen.
        canvas?.drawBitmap(backgroundBmp, -backgroundOffset2, 0f, null)
        canvas?.restore()
    }

    fun drawWaves(canvas: Canvas?) {
        canvas?.save()
        wavePath.reset()
        // The path repeats every waveLength, so once waveOffset comes within one step of a full
        // wavelength it resets to 0 without a visible jump. With a speed of 0 the offset stays
        // put.
        if (abs(waveOffset - waveLength) < scrollSpeed) {
            waveOffset = 0f
        } else {
            waveOffset += scrollSpeed
        }
        // The path starts two wavelengths left of the origin at mid height, shifted further left
        // by waveOffset.
        wavePath.moveTo(-waveLength * 2 - waveOffset, getMScreenHeight() / 2f)
        // Runs for -L, 0, L, 2L and 3L: five iterations, each drawing a crest and then a trough
        // one half-wave wide apiece. The path therefore spans five wavelengths, ending at 3L minus
        // the offset.
        for (i in -waveLength..waveLength * 2 + waveLength step waveLength) {
            wavePath.rQuadTo(halfWaveWidth / 2, -waveHeight.toFloat(), halfWaveWidth, 0f)
            wavePath.rQuadTo(halfWaveWidth / 2, waveHeight.toFloat(), halfWaveWidth, 0f)
        }
        canvas?.drawPath(wavePath, riverPaint)
        canvas?.restore()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is recomputed under lock so the render thread never draws with half-updated
        // sizes.
        synchronized(lock) {
            updateLayout()
        }
    }
    override fun run() {
        while (getThreadFlag()) {
            val m = System.currentTimeMillis()

            synchronized(lock) {
            try {
                // lockCanvas returns null when the surface is not available; then nothing is drawn
                // and nothing is posted.
                setCanvas(getMHolder()?.lockCanvas())
                getCanvas()?.drawColor(Color.BLACK)
                if (getCanvas() != null) {
                    getCanvas()?.save()

                    drawBackground(getCanvas())
                    drawWaves(getCanvas())
                    getCanvas()?.restore()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (getCanvas() != null) {
                    getMHolder()?.unlockCanvasAndPost(getCanvas())
                }
            }

            // Speed is scaled by 10 and truncated; for example, 2.35 gives 23 px per frame. The
            // background and the waves both use this step.
            scrollSpeed = (MotionData.speed * 10).toInt()

            // The copy with the larger offset leads: it advances, and the other is pinned one
            // width behind it. With width 1000 and step 30, scrollX 990 becomes 1020 and
            // backgroundOffset2 becomes 20. Since 1020 >= 1000, scrollX wraps to -980, so on the
            // next frame backgroundOffset2 leads and becomes 50, with scrollX at -950.
            if (scrollX > backgroundOffset2) {
                scrollX += scrollSpeed
                backgroundOffset2 = scrollX - bitmapWidth
            } else {
                backgroundOffset2 += scrollSpeed
                scrollX = backgroundOffset2 - bitmapWidth
            }
            if (scrollX >= bitmapWidth) scrollX = backgroundOffset2 - bitmapWidth
            else if (backgroundOffset2 >= bitmapWidth) backgroundOffset2 = scrollX - bitmapWidth
            }

            val n = System.currentTimeMillis()
            // The wait happens only after a full frame and ends when another thread notifies lock.
            if(!running){
                synchronized(lock) {
                    try {
                        lock.wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            // n is taken before any wait, so time spent parked is not counted. Example: a frame
            // with 30 ms of work sleeps 70 ms to fill the 100 ms interval, and a frame slower than
            // 100 ms does not sleep.
            val gap = (n - m)
            val animationLoopInterval = (1000 / 10).toLong()
            if (gap < animationLoopInterval) {
                try {
                    Thread.sleep(animationLoopInterval - gap)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        super.surfaceCreated(holder)
        // Sizes and paints are set before the thread starts, so the first frame has valid scales.
        updateLayout()
        sprites.forEach {
            it.value = getMScreenWidth()
        }
        val thread = Thread(this)
        thread.start()
        setThread(thread)
    }

    /**
     * Size changes are not handled here; the layout is recomputed only on surface creation and on
     * configuration change.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        super.surfaceDestroyed(holder)
        sprites.forEach {
            it.forceUnwrapNull()
        }
    }
}
