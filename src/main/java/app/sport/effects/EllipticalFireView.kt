/*
 * Draws a track from the screen centre to the bottom-left corner, with a layered dot at the centre
 * and a numbered marker that slides along the track. On device type 2 above a speed threshold, it
 * also draws a rotating flame flipbook. The init block builds the path and posts
 * FireAnimationStarter, whose animator writes progress and requests redraws. onDraw turns progress
 * into a point through pathMeasure. All geometry comes from the display metrics rather than the
 * view's bounds.
 */
package app.sport.effects

import android.animation.Animator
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
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.util.adaptedSize
import com.garvefen.base.ext.dp
import com.garvefen.base.ext.scaleBitmap
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.jalmezo.sport.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sqrt

class EllipticalFireView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 每次读取都按当前屏幕尺寸重新计算
    private val mCenterPoint: PointF
        get() = PointF(
            (getScreenMetrics().widthPixels / 2).toFloat(),
            (getScreenMetrics().heightPixels / 2).toFloat()
        )

    private val strokePaint = Paint()
    private val secondaryPaint = Paint()
    private val textPaint = Paint()

    private val path = Path()
    /**
     * Two-element output buffer for getPosTan. Within one onDraw it is shared by the marker lookup
     * and then overwritten by the flame lookup.
     */
    private val position = floatArrayOf(0F, 0F)
    var animator: ValueAnimator? = null

    private val circlePaint = Paint()

    var pathMeasure: PathMeasure? = null
    /**
     * Fraction of the path length from 0 to 1, written by the animator. For example, 0.5 places
     * the marker halfway along the track.
     */
    var progress = 0F

    /**
     * Flame frames scaled to 200 by 80 dp. A frame whose scaleBitmap result is null is left out of
     * the list.
     */
    private val fireBitmaps = arrayListOf<Bitmap>()

    /**
     * 火焰帧的最大下标
     */
    var currentMaxIndex: Int

    /**
     * post defers FireAnimationStarter to the UI thread's queue, so the animator is created only
     * after construction has finished.
     */
    init {
        updatePath()
        post(FireAnimationStarter(this))
        strokePaint.apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = 20f.adaptedSize
            style = Paint.Style.STROKE
            color = context.getColor(R.color.color_cyan)
        }

        secondaryPaint.apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = 5f.adaptedSize
            style = Paint.Style.STROKE
            color = context.getColor(R.color.color_east_bay)
        }

        circlePaint.apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = 1f.adaptedSize
            color = Color.WHITE
        }

        textPaint.apply {
            isDither = true
            isAntiAlias = true
            textSize = 32f.adaptedSize
            color = context.getColor(R.color.color_red)
            textAlign = Paint.Align.CENTER
        }
        Paint().apply {
            isAntiAlias = isAntiAlias
            color = context.getColor(R.color.colorAccent)
            style = Paint.Style.STROKE
            strokeWidth = 10f.adaptedSize
            strokeCap = Paint.Cap.ROUND
        }

        val fireDrawables = intArrayOf(
            R.drawable.sport_fire_00000, R.drawable.sport_fire_00001, R.drawable.sport_fire_00002,
            R.drawable.sport_fire_00003, R.drawable.sport_fire_00004, R.drawable.sport_fire_00005,
            R.drawable.sport_fire_00006, R.drawable.sport_fire_00007, R.drawable.sport_fire_00008,
            R.drawable.sport_fire_00009, R.drawable.sport_fire_00010, R.drawable.sport_fire_00011,
            R.drawable.sport_fire_00012, R.drawable.sport_fire_00013, R.drawable.sport_fire_00014,
            R.drawable.sport_fire_00015, R.drawable.sport_fire_00016, R.drawable.sport_fire_00017,
            R.drawable.sport_fire_00018, R.drawable.sport_fire_00019, R.drawable.sport_fire_00020,
            R.drawable.sport_fire_00021, R.drawable.sport_fire_00022, R.drawable.sport_fire_00023,
            R.drawable.sport_fire_00024, R.drawable.sport_fire_00025, R.drawable.sport_fire_00026,
            R.drawable.sport_fire_00027, R.drawable.sport_fire_00028, R.drawable.sport_fire_00029
        )
        currentMaxIndex = fireDrawables.lastIndex
        for (i in 0 until 30) {
            val bitmap = BitmapFactory.decodeResource(context.resources, fireDrawables[i])
                .scaleBitmap(200.dp, 80.dp) ?: continue
            fireBitmaps.add(bitmap)
        }
    }

    /**
     * Reads the whole display's metrics, so the centre and the corner are in screen pixels,
     * regardless of this view's own size or position.
     */
    private fun getScreenMetrics(): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    /**
     * Half the gap between the ascent height and the descent. For example, an ascent of -30 and a
     * descent of 8 give 11. Subtracting it from a baseline y gives the y of the text's visual
     * middle.
     */
    fun getTextCenterOffset(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return (abs(fontMetrics.ascent) - fontMetrics.descent) / 2
    }


    // 路径从屏幕中心连到屏幕左下角
    fun updatePath() {
        path.apply {
            reset()
            moveTo(mCenterPoint.x, mCenterPoint.y)

            lineTo(0F, getScreenMetrics().heightPixels.toFloat())
        }
        // PathMeasure is rebuilt after every reset so that its length and positions follow the new
        // path.
        pathMeasure = PathMeasure(path, false)
    }

    /**
     * Index into fireBitmaps of the next flame frame to draw.
     */
    private var fireIndex = 0;
    var sectionIndex = 0
    /** Cleared by RocketResetListener at the start of every animation cycle. */
    @JvmField var updated = false
    /**
     * Gates only the moving numbered marker. The flame frames depend on device type and speed
     * instead.
     */
    var drawFire = false

    /**
     * 动画监听
     */
    val animatorListener: Animator.AnimatorListener = RocketResetListener(this)

    /**
     * Wraps around: with currentMaxIndex 29, a request for 30 resets to 0.
     */
    private fun setMFireIndex(index: Int) {
        fireIndex = if (index > currentMaxIndex) 0 else index
    }

    /**
     * 重写onConfigurationChanged方法
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePath()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            drawPath(this@EllipticalFireView.path, strokePaint)

            // Three filled discs of radius 30, 20 and 10 scaled units are drawn largest first, so
            // each smaller one stays visible on top.
            circlePaint.color = context.getColor(R.color.color_3234A7FF)
            drawCircle(mCenterPoint.x, mCenterPoint.y, 30f.adaptedSize, circlePaint)

            circlePaint.color = context.getColor(R.color.color_cyan)
            drawCircle(mCenterPoint.x, mCenterPoint.y, 20f.adaptedSize, circlePaint)

            circlePaint.color = Color.BLACK
            drawCircle(mCenterPoint.x, mCenterPoint.y, 10f.adaptedSize, circlePaint)


            if (drawFire) {
                pathMeasure?.run {
                    // The marker's distance is progress times the path length. For example, 0.25
                    // on a 1100 px path is 275 px from the centre.
                    getPosTan(length * progress, position, null)
                }

                // Style and colour are set again on every frame because the fill step below leaves
                // the paint in FILL mode.
                secondaryPaint.apply {
                    style = Paint.Style.STROKE
                    color = context.getColor(R.color.color_east_bay)
                }

                // The ring radius adds half the stroke width, so its inner edge meets the 30-unit
                // filled disc drawn next.
                drawCircle(
                    position[0],
                    position[1] - getTextCenterOffset(textPaint),
                    30F.adaptedSize + secondaryPaint.strokeWidth / 2,
                    secondaryPaint
                )
                secondaryPaint.apply {
                    style = Paint.Style.FILL
                    color = context.getColor(R.color.mirage_14)
                }

                drawCircle(
                    position[0],
                    position[1] - getTextCenterOffset(textPaint),
                    30F.adaptedSize,
                    secondaryPaint
                )

                // The text uses the path point as its baseline while both circles are lifted by
                // the centre offset, so the number appears centred inside them.
                this.drawText(
                    sectionIndex.toString(),
                    position[0],
                    position[1],
                    textPaint
                )
            }
            // 2 为椭圆机的设备类型
            if (MotionStateMachine.getDeviceType() == 2) {
                // The flame appears only when speed divided by 3.6 exceeds 1.16. A speed of 4.2
                // gives about 1.17 and draws it; 4.0 gives about 1.11 and does not.
                if (MotionData.speed / 3.6 > 1.16) {
                    // save and restore keep the rotation from affecting anything drawn later on
                    // this canvas.
                    this.save()
                    pathMeasure?.run {
                        // The flame sits at a fixed 26 percent of the path length. On a 1080 by
                        // 1920 screen the path is about 1101 px, so that is about 286 px from the
                        // centre.
                        getPosTan(length * 0.26F, position, null)
                    }
                    val bottomPoint = PointF(0F, getScreenMetrics().heightPixels.toFloat())
                    val rockerX = bottomPoint.x - mCenterPoint.x
                    val rockerY = bottomPoint.y - mCenterPoint.y

                    // 底点相对中心的角度，3点钟方向为0度，顺时针为正，结果取 0~360 度。
                    val included_angle = Math.round(
                        acos(
                            rockerX.toDouble() / sqrt(rockerX * rockerX + rockerY * rockerY)
                        ) * (if (bottomPoint.y < mCenterPoint.y) -1 else 1) / PI * 180
                    )
                        .toFloat()
                    // For 1080 by 1920, the vector to the corner is (-540, 960) and acos of -0.49
                    // is about 119.4 degrees, rounded to 119. A negative result such as -30 would
                    // become 330.
                    val touchAngle = if (included_angle >= 0) {
                        included_angle
                    } else {
                        360 + included_angle
                    }

                    /*按角度旋转后绘制当前帧的火焰图片*/
                    this.rotate(touchAngle, position[0], position[1])
                    // One frame is taken per onDraw, so the flame advances at the redraw rate
                    // rather than following progress.
                    val assetBmp = fireBitmaps[fireIndex]
                    setMFireIndex(fireIndex.plus(1))
                    // Offsets by half the bitmap size so the frame is centred on the rotation
                    // pivot.
                    this.drawBitmap(
                        assetBmp, position[0] - (assetBmp.width / 2),
                        position[1] - assetBmp.height / 2, strokePaint
                    )
                    this.restore()
                }
            }
        }
    }
}
