/*
 * Renders the rowing screen's moving backdrop on its own thread: two copies of one bitmap scrolled
 * side by side, then a thick stroked wave path across the middle as the river. surfaceCreated
 * reads the display size into the scale, offset and paint fields, then starts the thread. Its run
 * loop draws a frame, recomputes the scroll speed from MotionData, advances both background
 * offsets and sleeps to hold roughly 100 ms per frame. The lock object keeps metric updates,
 * drawing and offset changes from overlapping, and setAnimatedValue notifies it to wake a waiting
 * loop.
 */
package com.jalmezo.sport.ui.widget.rowing

import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.sport.controls.AnimationSurfaceView
import sport.workout.placeholder.Placeholder
import sport.workout.stub.StubChild
import com.garvefen.base.ext.getDp
import com.garvefen.mobi.motionData.MotionData
import com.jalmezo.sport.R
import kotlin.math.roundToInt

/**
 * 划船游戏的背景
 */
class RowingCompetitionBackgroundSurfaceView : AnimationSurfaceView {

    private val items: MutableList<StubChild> = ArrayList()
    private var ready = true
    /**
     * Offsets are in unscaled bitmap pixels, since drawBackground draws at -offset after scaling
     * the canvas; a larger offset shifts that copy further left.
     */
    private var offsetFirst = 0f   //第一张背景图被切走的大小
    private var offsetSecond = 0f  //第二张背景图被切走的大小
    /**
     * Shared by both layers: it is added to the background offsets in bitmap pixels and to
     * waveOffset in screen pixels.
     */
    private var scrollStep = 0   //每次Canvas移动的距离
    private var scaleX2 = 0f
    private var scaleY2 = 0f
    /**
     * Portrait uses the height ratio so the bitmap fills the screen height; landscape uses the
     * width ratio.
     */
    private var scale = 0f        //背景图的缩放比例
    private var bitmapWidth: Int = 0   //背景图片的宽度
    private val mBackgroundBmp by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            R.drawable.sport_rowing_background
        )
    }
    private val wavePath = Path()         // 这个是河流波浪的路径
    private var waveOffset = 0f        // 这个是波浪移动的位移

    private var waveLength = 0     //  波长
    private var riverPaint = Paint()      // 河流画笔
    private var tailPaths: MutableList<Path>? = null
    private val matrix = Matrix()         // 这个是矩阵

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

    }

    init {
        // This thread is replaced by a started one in surfaceCreated, so only that later instance
        // runs.
        thread = Thread(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        super.surfaceCreated(holder)
        updateScreenMetrics()
        //初始化
        for (item in items) {
            item.value = mScreenWidth
        }
        // Started only after updateScreenMetrics, so the first frame already has its scale, paints
        // and offsets set.
        thread = Thread(this).apply { start() }
    }

    /**
     * Sizes come from the display metrics in updateScreenMetrics, so this callback's width and
     * height are not read.
     */
    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        super.surfaceDestroyed(holder)
        for (item in items) {
            item.forceUnwrapNull()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Held so the render loop never draws with the scale or the offset pair changed halfway;
        // this also puts both background copies back at their starting offsets.
        synchronized(lock) {
            updateScreenMetrics()
        }
    }

    private fun updateScreenMetrics() {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        // The whole display size, not this view's size, drives every value derived below.
        mScreenWidth = outMetrics.widthPixels.toFloat()

        val wm2 = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics2 = DisplayMetrics()
        wm2.defaultDisplay.getMetrics(outMetrics2)
        mScreenHeight = outMetrics2.heightPixels.toFloat()
        scaleX2 = mScreenWidth / mBackgroundBmp.width
        scaleY2 = mScreenHeight / mBackgroundBmp.height

        val isPortrait =
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        scale = if (isPortrait) scaleY2 else scaleX2

        offsetFirst = (0).toFloat()

        // The second copy starts one bitmap width ahead, drawn at x = bitmapWidth, just right of
        // the first.
        offsetSecond = -mBackgroundBmp.width.toFloat()

        // Example: a portrait height of 2000 gives a 1000 px river, a wavelength of 8000 and a
        // waveWidth of 4000.
        mRiverWidth = if (isPortrait) (mScreenHeight * 0.5f).toInt() else (mScreenHeight * 0.7f).toInt()
        waveLength = mRiverWidth * 8

        // 这个是波浪经过的宽度，半个波长
        waveWidth = (waveLength / 2).toFloat()

        // 初始化 Bitmap 的宽度
        bitmapWidth = mBackgroundBmp.width

        riverColor = ContextCompat.getColor(context, R.color.mirage_14)

        // 波浪的高度，波浪的摆动幅度
        waveAmplitude = getDp(50)
        //每次Canvas移动的距离
        scrollStep = getDp(1)

        val bitmapHeight = mBackgroundBmp.height
        // The stroke width equals the river width, so the single wave line is stroked into a band
        // that wide, centred on the path.
        riverPaint = Paint().also {
            //抗锯齿
            it.isAntiAlias = true
            //防抖动
            it.isDither = true
            //波浪的宽度和颜色
            it.strokeWidth = mRiverWidth.toFloat()
            it.color = riverColor
            //描边
            it.style = Paint.Style.STROKE
        }
        edgePaint.isDither = true
        edgePaint.isAntiAlias = true
        edgePaint.strokeWidth = getDp(8).toFloat()
        edgePaint.style = Paint.Style.STROKE
        edgePaint.color = Color.WHITE
    }

    //白色描边画笔
    private val edgePaint = Paint()

    val mPos = FloatArray(2)


    // 这个是背景，两张图片交替滚动
    private fun drawBackground(canvas: Canvas?) {
        canvas?.save()
        // Scaling about the origin keeps both copies' x positions proportional, so an offset of 10
        // moves a copy 10 × scale screen pixels.
        canvas?.scale(scale, scale, 0f, 0f)

        canvas?.drawBitmap(mBackgroundBmp, -offsetFirst, 0f, null)
        canvas?.drawBitmap(mBackgroundBmp, -offsetSecond, 0f, null)
        canvas?.restore()
    }

    //河水颜色
    private var riverColor = 0

    //河水宽
    var mRiverWidth = 0

    //河浪宽
    private var waveWidth = 0f

    //河水浪高，上下摆动的最大距离
    private var waveAmplitude: Int = 0

    private fun drawWaves(canvas: Canvas?) {
        canvas?.save()

        // 这个是波浪移动，绘制Path的逻辑
        wavePath.reset()

        // 偏移满一个波长后，waveOffset重新从0开始
        if (kotlin.math.abs(waveOffset - waveLength) < scrollStep) {
            // Resets when the offset lands within one step of a full wavelength; with scrollStep 0
            // the test can never pass, so the waves stay still.
            waveOffset = 0f
        } else {
            // 这里每次增加scrollStep，那么就实现了，她的不断偏移
            waveOffset += scrollStep
        }
        // Starts two wavelengths left of the origin, pulled further left by waveOffset, at mid
        // screen height.
        wavePath.moveTo(-waveLength * 2 - waveOffset, mScreenHeight / 2)
        // 这个循环是依赖减去的偏移量，减去之后，beginX又恢复了最初，当前永久是偏移窗口的距离，-waveLength，一点一点的增加。达到最终是一个不断移动的过程
        for (beginX in -waveLength..waveLength * 3 step waveLength) {
            // The loop runs five times (-L, 0, L, 2L, 3L), and each pass adds an up curve and a
            // down curve of waveWidth each, so one full wavelength. The path ends at 3L -
            // waveOffset and, with waveOffset below L, covers at least -L to 2L. The control point
            // sits at waveAmplitude, so each crest reaches half that height.
            wavePath.rQuadTo(
                waveWidth / 2,
                -waveAmplitude.toFloat(),
                waveWidth,
                0F
            )
            wavePath.rQuadTo(
                waveWidth / 2,
                waveAmplitude.toFloat(),
                waveWidth,
                0F
            )
        }
        // Drawn without the background's scale, so the wave coordinates are screen pixels.
        canvas?.drawPath(wavePath, riverPaint)
        canvas?.restore()
    }

    val mFactory by lazy { Placeholder() }

    override fun run() {

        while (threadFlag) {
            val start = System.currentTimeMillis()
            items.forEach {
            }

            synchronized(lock) {
            try {
                canvas = mHolder?.lockCanvas()
                // Fills the whole canvas first, so any area the scaled bitmap does not reach shows
                // this colour.
                canvas?.drawColor(context.getColor(R.color.gray_313a58))
                if (canvas != null) {
                    canvas?.save()
                    //第一步，先绘制背景。背景图片是滚动的，保持滚动
                    drawBackground(canvas)
                    //第二步, 绘制波浪。波浪是滚动的，保持滚动
                    drawWaves(canvas)

                    canvas?.restore()
                }


            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (canvas != null) {
                    try {
                        mHolder?.unlockCanvasAndPost(canvas)
                    } catch (e: Exception) {

                    }
                }
            }
            // Integer division: a rate of 28 gives 9, and any rate that rounds below 3 gives 0,
            // which halts both the background and the waves.
            scrollStep = MotionData.spm.roundToInt() / 3
            // The offset further along leads and the other trails it by exactly bitmapWidth, so
            // the two copies sit edge to edge. offsetSecond starts at -bitmapWidth, so the first
            // frame is edge to edge too.
            if (offsetFirst > offsetSecond) {
                offsetFirst += scrollStep
                offsetSecond = offsetFirst - bitmapWidth
            } else {
                offsetSecond += scrollStep
                offsetFirst = offsetSecond - bitmapWidth
            }
            // Wrap example with bitmapWidth 1000 and step 10: after 100 frames offsetFirst is 1000
            // and offsetSecond is 0. offsetFirst becomes -1000, so that copy is drawn at x = 1000,
            // right of the other, and from then on offsetSecond leads.
            if (offsetFirst >= bitmapWidth) {
                offsetFirst = offsetSecond - bitmapWidth
            } else if (offsetSecond >= bitmapWidth) {
                offsetSecond = offsetFirst - bitmapWidth
            }
            }

            val end = System.currentTimeMillis()
            if (!ready) {
                synchronized(lock) {
                    try {
                        (lock as Object).wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            // Sleeps for the rest of a 100 ms budget, so a 30 ms frame sleeps 70 ms, capping the
            // loop near ten frames per second; slower frames run back to back.
            if (end - start < 100) {
                try {
                    Thread.sleep(100 - (end - start))
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        // Runs once threadFlag clears and the loop exits, delaying the thread's end by a second.
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    val mAngle = -45f

    val mTan = FloatArray(2)

    private val lock = Any()

    /**
     * Sets ready and notifies lock so a render loop waiting there resumes; the value argument is
     * not read.
     */
    fun setAnimatedValue(value: Float) {
        ready = true
        if (thread != null) {
            synchronized(lock) {
                (lock as Object).notify()
            }
        }

    }

    fun setTailCount(paths: MutableList<Path>) {
        // Keeps the caller's list itself, so later changes the caller makes to it show here.
        tailPaths = paths
        val tailSize = tailPaths?.size ?: 0
    }
}
