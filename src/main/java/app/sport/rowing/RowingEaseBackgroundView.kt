/*
 * Draws an endlessly scrolling background: two stacked copies of one bitmap slide downward, and a
 * thick wavy stroke down the screen's centre scrolls with them. Sizes come from the display
 * metrics and are recomputed at construction and on each configuration change. onDraw advances the
 * offsets and calls invalidate, so it redraws every frame.
 */
package app.sport.rowing

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.jalmezo.sport.R
import com.garvefen.base.ext.getDp
import com.jalmezo.sport.ui.widget.rowing.RowingBackgroundBitmapProvider
import kotlin.math.abs

class RowingEaseBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The provider supplies the bitmap on first read, which happens inside initSizesAndPaint
     * during construction.
     */
    private val mBackgroundBmp: Bitmap by lazy(RowingBackgroundBitmapProvider(context)) //背景图
    private var scaleX: Float = 0f
    private var scaleY: Float = 0f

    private val wavePath = Path() //波浪线路径
    private var bgOffsetTop = 0f //背景图偏移量,向下为正
    private var bgOffsetBottom = 0f //背景图偏移量,向下为正
    private var waveWidth: Int = 0 //波浪宽度
    private var waveOffset: Float = 0f//波浪偏移量,向下为正
    private var screenWidth: Float = 0f
    private var screenHeight: Float = 0f

    private var strokeWidth = 0 //波浪粗线
    private var waveHeight: Int = 0 //波峰到波谷的高度
    private var curveOffset = 0//控制点偏移量,实际偏移量为两倍
    private var waveColor: Int = 0//波浪颜色
    private var waveSpeed = 1
    private var bitmapHeight = 0
    private var scale = 1f

    private var paint = Paint()
    private fun initSizesAndPaint() {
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
        waveOffset = 0f
        // Portrait fits the bitmap's height to the screen, otherwise its width; onDraw applies the
        // same factor to both axes, so the aspect ratio is kept.
        scale =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) scaleY else scaleX
        // Wave sizes follow screen width: for a 1000 px wide screen the stroke is 800, a wave
        // period 1600, and each half-curve 800 px tall.
        strokeWidth = (screenWidth * 0.8f).toInt() //波浪粗线
        waveWidth = strokeWidth * 2
        waveHeight = waveWidth / 2
        bitmapHeight = mBackgroundBmp.height
        waveColor =
            ContextCompat.getColor(context, R.color.mirage_14) //波浪颜色
        curveOffset = getDp(30)//控制点偏移量,实际偏移量为两倍
        waveSpeed = 1
        paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = this@RowingEaseBackgroundView.strokeWidth.toFloat()
            color = this@RowingEaseBackgroundView.waveColor
            style = Paint.Style.STROKE
        }
    }

    init {
        initSizesAndPaint()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        initSizesAndPaint()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.save()
        canvas?.scale(scale, scale, 0f, 0f)
        canvas?.drawBitmap(mBackgroundBmp, 0f, bgOffsetTop, null)
        canvas?.drawBitmap(mBackgroundBmp, 0f, bgOffsetBottom, null)
        canvas?.restore()

        canvas?.save()
        wavePath.reset()
        // The wave moves waveSpeed * scale screen pixels per frame, matching the bitmap's
        // waveSpeed under the canvas scale, and wraps to 0 after one full period.
        waveOffset =
            if (abs(waveOffset - waveWidth) < waveSpeed * scale) 0f else waveOffset + waveSpeed * scale
        wavePath.moveTo(screenWidth / 2, -2 * waveWidth + waveOffset)
        // Each pass adds a left and a right curve, descending one waveWidth in total; starting two
        // periods above the top keeps the screen covered for any offset.
        for (i in -waveWidth..height + waveWidth step waveWidth) {
            wavePath.rQuadTo(
                -curveOffset.toFloat(), (waveHeight / 2).toFloat(), 0f, waveHeight.toFloat()
            )
            wavePath.rQuadTo(
                curveOffset.toFloat(), (waveHeight / 2).toFloat(), 0f, waveHeight.toFloat()
            )
        }
        canvas?.drawPath(wavePath, paint)
        canvas?.restore()

        // The lower copy advances, and the other is placed exactly one bitmap height above it, so
        // the two tile without a gap.
        if (bgOffsetTop > bgOffsetBottom) {
            bgOffsetTop += waveSpeed
            bgOffsetBottom = bgOffsetTop - bitmapHeight

        } else {
            bgOffsetBottom += waveSpeed
            bgOffsetTop = bgOffsetBottom - bitmapHeight
        }

        // A copy that has slid a full height jumps above the other: with a 2000 px bitmap, bottom
        // reaching 2000 becomes top - 2000 = -2000 while top sits at 0.
        if (bgOffsetTop >= bitmapHeight) {
            bgOffsetTop = bgOffsetBottom - bitmapHeight
        } else if (bgOffsetBottom >= bitmapHeight) {
            bgOffsetBottom = bgOffsetTop - bitmapHeight
        }
        invalidate()
    }
}
