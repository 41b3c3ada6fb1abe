/*
 * Draws an animated rowing scene on a SurfaceView from its own render thread, which loops at most
 * about ten times a second. surfaceCreated measures the screen through updateSizes and starts the
 * thread. Each pass locks the canvas and calls updatePath, which rebuilds the wave paths and moves
 * mPos along the river by tailLength. It then calls drawBackground and drawRiver, which both
 * rotate by mAngle and shift by mPos so the scene follows the tail. setTailCount supplies the
 * per-tail paths, fire and lightning frames are decoded later on the UI thread, and
 * surfaceDestroyed stops and joins the loop.
 */
package app.sport.controls

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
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
import com.garvefen.base.ext.dp
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.jalmezo.sport.R
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.roundToInt

class RowingWorkoutBackgroundSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): SurfaceView(context, attrs, defStyle), SurfaceHolder.Callback, Runnable {

    /**
     * Decoded the first time updateSizes reads its size, which happens on the UI thread before the
     * render thread starts.
     */
    private val backgroundBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.background)
    }

    private var sourcePaths: List<Path>? = null
    @JvmField var animator: ValueAnimator? = null

    private var fireIndex = 0
        set(value) {
            // Wraps past the last frame: with 30 fire frames the max index is 29, so the
            // post-increment in drawRiver that would set 30 stores 0 instead.
            field = if (value > currentFireMaxIndex) 0 else value
        }

    private var lightningIndex = 0
        set(value) {
            // Same wrap as fireIndex over the 18 lightning frames, so after index 17 the next
            // value becomes 0.
            field = if (value > currentLightningMaxIndex) 0 else value
        }

    //背景图片与屏幕的比例
    private var backgroundScaleX = 0f
    private var backgroundScaleY = 0f
    private var screenWidth = 0f
    private var screenHeight = 0f
    /**
     * Set to 30% of the screen height; it is the river stroke width and the band across which the
     * tails are spaced.
     */
    var mRiverWidth = 0 //河的宽度
    private var waveWidth = 0f //波浪的宽度
    private var waveAmplitude = 0 //波浪的振幅,即一半的高度
    private var riverColor = 0 //水的颜色
    private var backgroundBitmapWidth = 0 //原始背景图的宽度
    private var backgroundScale = 0f //背景缩放比例
    private var pathMeasure: PathMeasure? = null
    private val wavePath = Path() //波浪背景路径
    private val riverPath = Path() //波浪水流路径
    /**
     * Rebuilt only when the test at the end of updatePath holds, and otherwise keeps its last
     * shape, which is empty until the first match.
     */
    private val flowPath = Path()
    private var riverPaint = Paint() //河的画笔
    /**
     * Shared scratch point: updatePath stores the river's end in it, and drawRiver then overwrites
     * it with each tail's end point.
     */
    private val endPosition = FloatArray(2) //流动路径的尾部
    /**
     * Set in updatePath to the position and tangent at distance tailLength along riverPath; both
     * draw methods translate by mPos so that point stays fixed on screen.
     */
    val mPos = FloatArray(2)
    val mTan = FloatArray(2)
    /**
     * Both draw methods rotate the canvas by this angle about the screen centre.
     */
    val mAngle = -45f //河的流动角度
    private val tailPaint = Paint() //尾巴画笔
    private val dotPaint = Paint() //尾巴末端绘制原点
    private var tailPaths: List<Path>? = arrayListOf()
    /**
     * Distance along riverPath in pixels; it grows with spm each frame while the sport state is
     * START and goes back to 50 once it passes the river's length.
     */
    private var tailLength = 50f //尾巴的初始长度
    private var tailCount = 0

    @JvmField val largeFireBitmaps : ArrayList<Bitmap> = arrayListOf()
    @JvmField val largeLightningBitmaps = arrayListOf<Bitmap>()

    var canvas: Canvas? = null
    private var holder: SurfaceHolder? = getHolder()
    var thread: Thread? = Thread(this)
    /**
     * Written from the surface callbacks and read by the render thread, so it is volatile to make
     * the stop visible to the loop.
     */
    @Volatile private var running = false
    /**
     * Set only after both frame lists are filled on the UI thread; drawRiver checks it before
     * indexing those lists from the render thread.
     */
    @Volatile private var framesLoaded = false

    var currentLightningMaxIndex : Int
    var currentFireMaxIndex : Int

    init {
        holder?.addCallback(this)
        val lightningResources = intArrayOf(
            R.drawable.lightning_00000, R.drawable.lightning_00001, R.drawable.lightning_00002, R.drawable.lightning_00003, R.drawable.lightning_00004,
            R.drawable.lightning_00005, R.drawable.lightning_00006, R.drawable.lightning_00007, R.drawable.lightning_00008,
            R.drawable.lightning_00009, R.drawable.lightning_00010, R.drawable.lightning_00011, R.drawable.lightning_00012, R.drawable.lightning_00013,
            R.drawable.lightning_00014, R.drawable.lightning_00015, R.drawable.lightning_00016, R.drawable.lightning_00017
        )

        val fireResources = intArrayOf(
            R.drawable.sport_fire_00000, R.drawable.sport_fire_00001, R.drawable.sport_fire_00002, R.drawable.sport_fire_00003, R.drawable.sport_fire_00004,
            R.drawable.sport_fire_00005, R.drawable.sport_fire_00006, R.drawable.sport_fire_00007, R.drawable.sport_fire_00008, R.drawable.sport_fire_00009,
            R.drawable.sport_fire_00010, R.drawable.sport_fire_00011, R.drawable.sport_fire_00012, R.drawable.sport_fire_00013, R.drawable.sport_fire_00014,
            R.drawable.sport_fire_00015, R.drawable.sport_fire_00016, R.drawable.sport_fire_00017, R.drawable.sport_fire_00018, R.drawable.sport_fire_00019,
            R.drawable.sport_fire_00020, R.drawable.sport_fire_00021, R.drawable.sport_fire_00022, R.drawable.sport_fire_00023, R.drawable.sport_fire_00024,
            R.drawable.sport_fire_00025, R.drawable.sport_fire_00026, R.drawable.sport_fire_00027, R.drawable.sport_fire_00028, R.drawable.sport_fire_00029,
        )

        currentLightningMaxIndex = lightningResources.lastIndex
        currentFireMaxIndex = fireResources.lastIndex

        // Decoding runs later from the UI thread's message queue, so the frame lists stay empty
        // until then and framesLoaded guards every read.
        post {
            fireResources.forEachIndexed { index, id ->
                largeFireBitmaps.add(index, BitmapFactory.decodeResource(context.resources, id)) //将图片缓存一下
            }
            lightningResources.forEachIndexed { index, id ->
                largeLightningBitmaps.add(index, BitmapFactory.decodeResource(context.resources, id))
            }
            framesLoaded = true
        }
    }

    /**
     * Called from surfaceCreated and onConfigurationChanged; it reads the display metrics and
     * rebuilds the paints that drawRiver uses.
     */
    fun updateSizes() {
        val widthWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val widthMetrics = DisplayMetrics()
        widthWindowManager.defaultDisplay.getMetrics(widthMetrics)
        screenWidth = widthMetrics.widthPixels.toFloat()
        val heightWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val heightMetrics = DisplayMetrics()
        heightWindowManager.defaultDisplay.getMetrics(heightMetrics)
        screenHeight = heightMetrics.heightPixels.toFloat()
        backgroundScaleX = screenWidth / backgroundBitmap.width
        backgroundScaleY = screenHeight / backgroundBitmap.height
        // Portrait scales the background by the height ratio and landscape by the width ratio;
        // drawBackground then doubles this factor.
        backgroundScale = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            backgroundScaleY
        } else {
            backgroundScaleX
        }
        mRiverWidth = (screenHeight * 0.3f).toInt() //宽度占据屏幕30%的地方
        // Each rQuadTo spans one waveWidth, so one full rise-and-fall period is two screen widths.
        waveWidth = screenWidth //每段贝塞尔曲线长度
        backgroundBitmapWidth = backgroundBitmap.width
        riverColor = ContextCompat.getColor(context, R.color.mirage_14)
        waveAmplitude = 50.dp //波浪振幅
        riverPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = mRiverWidth.toFloat()
            color = riverColor
            style = Paint.Style.STROKE
        }
        //尾巴线
        tailPaint.apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = 20f.dp
            style = Paint.Style.STROKE
            color = context.getColor(R.color.color_cyan)
        }
        //尾部原点
        dotPaint.apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = 1f.dp
            color = Color.WHITE
        }
    }

    /**
     * The translate runs before the scale, so mPos shifts the background in screen pixels; as the
     * tail moves forward, the background slides the other way.
     */
    fun drawBackground(canvas: Canvas?) {
        canvas?.save()
        canvas?.rotate(mAngle, screenWidth / 2, screenHeight / 2)
        //背景图跟着尾巴移动
        canvas?.translate(-mPos[0] + screenWidth , -mPos[1] + screenHeight )
        //背景缩放
        canvas?.scale(2f * backgroundScale, 2f * backgroundScale, 0f, 0f)

        // Seven tiles in a row, from one bitmap width left of the origin to five widths right,
        // with the vertical offset taken from half the bitmap width.
        for (i in 0..6) {
            canvas?.drawBitmap(backgroundBitmap, -backgroundBitmapWidth.toFloat() + backgroundBitmapWidth.toFloat() * i, -backgroundBitmapWidth.toFloat() / 2,  null)
        }

        canvas?.restore()
    }

    /**
     * Draws in layers: the wavePath band, one tail-coloured stripe per tail across it, the
     * riverPath band over those, then each tail's segment with end dots and effects, and flowPath
     * last.
     */
    fun drawRiver(canvas: Canvas?) {

        canvas?.save()
        canvas?.rotate(mAngle, screenWidth / 2, screenHeight / 2)
        //路径居中
        canvas?.translate(screenWidth / 2 - mPos[0], screenHeight / 2 - mPos[1])
        canvas?.drawPath(wavePath, riverPaint)

        //先把画布偏移到波浪的上方
        canvas?.save()
        // Stripes are spread evenly across the river: with width 600 and 2 tails the step is 600/3
        // = 200, so they sit at -100 and +100 from the centre line.
        canvas?.translate(0f, -mRiverWidth.toFloat() / 2)
        for (i in 0 until tailCount) {
            canvas?.translate(0f, (mRiverWidth / (tailCount + 1)).toFloat())
            canvas?.drawPath(wavePath, tailPaint)
        }
        canvas?.restore()

        canvas?.drawPath(riverPath, riverPaint)

        canvas?.save()
        canvas?.translate(0f, -mRiverWidth.toFloat() / 2)
        for (i in 0 until tailCount) {
            tailPaths?.get(i)?.reset()
            canvas?.translate(0f, (mRiverWidth / (tailCount + 1)).toFloat())
            // Copies the first tailLength of the path held in pathMeasure into this tail's path,
            // starting with a moveTo.
            pathMeasure?.getSegment(0f, tailLength, tailPaths?.get(i), true)
            canvas?.drawPath(tailPaths?.get(i), tailPaint)

            val tailPath = tailPaths?.get(i)
            canvas?.drawPath(tailPath, tailPaint)

            //绘制尾巴线末端的位置坐标
            val pathMeasure = PathMeasure(tailPath, false)
            this.pathMeasure = pathMeasure
            // PathMeasure pins the distance to the path length, so the extra 30 still gives the
            // tail's end point.
            pathMeasure.getPosTan(pathMeasure.length + 30, endPosition, null)

            // 最大圆
            dotPaint.color = context.getColor(R.color.color_3234A7FF)
            val radius = 30f.dp
            canvas?.drawCircle(endPosition[0], endPosition[1], radius, dotPaint)
            // 中间圆
            dotPaint.color = context.getColor(R.color.color_cyan)
            canvas?.drawCircle(endPosition[0], endPosition[1], 20f.dp, dotPaint)
            // 最小圆
            dotPaint.color = Color.BLACK
            canvas?.drawCircle(endPosition[0], endPosition[1], 10f.dp, dotPaint)

            // Fire shows only for a rowing machine when speed is above 3.7; fireIndex advances
            // once per tail, so several tails show successive frames.
            if (framesLoaded && MotionStateMachine.deviceType == DeviceType.ROWING_MACHINE.ordinal && MotionData.completeInstant.speed > 3.7) {
                val bitmap = largeFireBitmaps[fireIndex++]
                canvas?.save()
                // After a 180° turn about the end point, the positive translate moves the flame
                // 80dp toward negative x of the unrotated frame, and the bitmap is drawn upside
                // down.
                canvas?.rotate(180f, endPosition[0], endPosition[1])
                canvas?.translate(80.dp.toFloat(), 0f)
                canvas?.drawBitmap(bitmap, (endPosition[0] - bitmap.width / 2), (endPosition[1] - bitmap.height / 2),  dotPaint)
                canvas?.restore()
            }

            // Lightning is centred on the tail end when the stroke rate is above 30.
            if (framesLoaded && MotionStateMachine.deviceType == DeviceType.ROWING_MACHINE.ordinal && MotionData.completeInstant.spm > 30) {
                val bitmap = largeLightningBitmaps[lightningIndex++]
                canvas?.drawBitmap(bitmap, (endPosition[0] - bitmap.width / 2), (endPosition[1] - bitmap.height / 2),  dotPaint)
            }
        }
        canvas?.restore()

        canvas?.drawPath(flowPath, riverPaint)
        canvas?.restore()
    }

    /**
     * wavePath runs from -2·waveWidth to 2·waveWidth and riverPath from 0 to 6·waveWidth, both on
     * the vertical centre line, so endPosition.x becomes 6·waveWidth.
     */
    fun updatePath() {
        val halfHeight = screenHeight / 2
        wavePath.apply {
            reset()
            moveTo(-waveWidth*2, halfHeight)
            //用4个二次贝塞尔做波浪
            rQuadTo(waveWidth/2, -waveAmplitude.toFloat(), waveWidth, 0f)
            rQuadTo(waveWidth/2, waveAmplitude.toFloat(), waveWidth, 0f)
            rQuadTo(waveWidth/2, -waveAmplitude.toFloat(), waveWidth, 0f)
            rQuadTo(waveWidth/2, waveAmplitude.toFloat(), waveWidth, 0f)
        }

        riverPath.apply {
            reset()
            moveTo(0f, halfHeight)
            repeat(3) {
                rQuadTo(waveWidth/2, -waveAmplitude.toFloat(), waveWidth, 0f)
                rQuadTo(waveWidth/2, waveAmplitude.toFloat(), waveWidth, 0f)
            }
        }

        pathMeasure = PathMeasure(riverPath, false)
        pathMeasure?.getPosTan(pathMeasure?.length ?: 0f, endPosition, null) //流动路径的尾部坐标

        // mPos is read before tailLength grows this frame, so it always reflects the previous
        // frame's length.
        pathMeasure?.getPosTan(tailLength, mPos, mTan) //尾巴末端的坐标和切线

        if (MotionStateMachine.sportStatus == SportState.START) {//尾巴的长度变化
            // With frames about 100 ms apart, a rate of 30 spm moves the tail about 300 px per
            // second.
            tailLength += MotionData.completeInstant.spm.roundToInt()
        }
        if (tailLength > pathMeasure!!.length) {  //当尾巴的长度大于河流的长度就重新赋值
            tailLength = 50f
        }
        //判断如果第二段的起始点（即第一段结束点）和流动路径尾部只相差2个waveWidth的长度，则绘制第二段的负责流动的路径
        if (abs((endPosition[0].toInt() - mPos[0].toInt() - 2 * waveWidth)) < 20) {
            flowPath.apply {
                reset()
                moveTo(endPosition[0], halfHeight)
                rQuadTo(waveWidth / 2, -waveAmplitude.toFloat(), waveWidth, 0f)
                rQuadTo(waveWidth / 2, waveAmplitude.toFloat(), waveWidth, 0f)
            }
        }
    }

    /**
     * Only sizes and paints are refreshed here; updatePath rebuilds the paths from the new sizes
     * on the next frame.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateSizes()
    }

    override fun run() {
        // Runs until surfaceDestroyed clears running; a null canvas skips the frame, and exceptions
        // are printed and the loop goes on.
        while (running) {
            val start = System.currentTimeMillis()
            try {
                // lockCanvas can return null while the surface is not ready, and the frame is then
                // skipped.
                canvas = holder?.lockCanvas()
                canvas?.let {
                    it.save() //保存画布

                    updatePath()

                    drawBackground(canvas)
                    drawRiver(canvas)

                    canvas?.restore()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Unlocking in finally posts the canvas even when drawing threw, so the next
                // lockCanvas does not find it still locked.
                canvas?.let {
                    try {
                        holder?.unlockCanvasAndPost(it)
                    } catch (_: Exception) { }
                }
            }
            val durationMillis = System.currentTimeMillis().minus(start)
            // Caps the loop at about 10 frames per second: a 30 ms frame sleeps 70 ms, and a frame
            // of 100 ms or more does not sleep.
            if (durationMillis < 100) {
                Thread.sleep(100 - durationMillis)
            }
        }
    }

    /**
     * The list is kept by reference, and drawRiver resets and refills each of its paths every
     * frame, so the caller's paths change.
     */
    fun setTailCount(paths: List<Path>) {
        sourcePaths = paths
        tailPaths = paths
        tailCount = paths.size
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Sizes are set before the thread starts, so the first frame already uses the measured
        // screen.
        updateSizes()
        // A Thread can be started only once, so each new surface gets a fresh render thread.
        running = true
        if (thread?.isAlive != true) {
            thread = Thread(this)
            thread?.start()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        running = false
        try {
            // Blocks the calling thread until the loop sees running as false and returns, so no
            // canvas is locked after the surface is gone.
            thread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
