/*
 * Draws a square progress ring. A full circle in the undone color sits under a completed-color arc
 * that sweeps clockwise from the top by progressAngle, with text above, below and in the center.
 * When a PERCENTAGE ring is full, the center shows the completed drawable instead of text.
 * setProgressData sets the goal, value, texts and type, and updateValue changes only the value.
 * Both rebuild centerText, reset the arc to 0 and start a ValueAnimator that grows it toward ratio
 * × 360 over duration. onMeasure makes the view square at its smaller side, and onSizeChanged
 * takes the ring inset from paddingEnd.
 */
package com.jalmezo.sport.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jalmezo.sport.R
import com.garvefen.base.ext.dp
import com.garvefen.base.ext.sp

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?

) : View(context, attrs, 0) {

    //画笔
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Shared by the top, bottom and center text; onDraw sets size, color and typeface before
     * drawing each of them.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Degrees of completed arc, swept clockwise from twelve o'clock. During an animation it only
     * grows, and setProgressData and updateValue reset it to 0.
     */
    private var progressAngle: Float = 0f
    //底色颜色
    var undoneColor: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }

    //完成颜色
    var completedColor: Int = Color.GREEN
        set(value) {
            field = value
            invalidate()
        }


    //view的大小，默认是宽高的最小值
    private var viewSize = -1
    //圆环到边缘的距离
    var padding: Float = -1f

    //进度条宽度
    var progressWidth: Float = 20.dp.toFloat()

    //当前进度值
    var currentValue: Int = -1

    //完成值
    var goalValue: Int = -1

    //字体高度
    private var textHeight = -1f

    /**
     * Animation length in milliseconds for each setProgress run; init overwrites it from the
     * duration attribute, which defaults to 1500.
     */
    var duration = 1500L

    //上方文本内容
    private var topContent: String = ""

    //中心文本内容
    private var centerText: String = ""

    //bottom 文本内容
    private var bottomContent: String = ""

    //desc字体颜色
    var descTextColor: Int = Color.GREEN

    //字体大小
    var topTextSize: Float = 20.dp.toFloat()

    //文本颜色
    var midTextColor: Int = Color.GREEN
        set(value) {
            field = value
            invalidate()
        }

    //字体大小


    var midTextSize: Float = 20.dp.toFloat()


    //进度类型
    var progressType = ProgressType.NORMAL

    /**
     * Shown in the center once a PERCENTAGE ring reaches 100%. While it is null, a full PERCENTAGE
     * ring draws nothing in the center.
     */
    private var completedDrawable: Drawable? = null

    /**
     * Values go through the property setters, so each one calls invalidate. progressPaint's
     * strokeWidth is copied once from progressWidth here, so a later change to progressWidth
     * doesn't reach the paint.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.fitness_CircularProgressView)

        val undoneColor =
            typedArray.getColor(R.styleable.fitness_CircularProgressView_progressUndoneColor, Color.GRAY)
        val completedColor =
            typedArray.getColor(R.styleable.fitness_CircularProgressView_progressCompletedColor, Color.GREEN)
        val descTextColor = typedArray.getColor(R.styleable.fitness_CircularProgressView_descTextColor, Color.GRAY)
        val progressWidth =
            typedArray.getDimension(R.styleable.fitness_CircularProgressView_progressWidth, 14.dp.toFloat());
        val descTextSize =
            typedArray.getDimension(R.styleable.fitness_CircularProgressView_descTextSize, 14.sp.toFloat());
        val textSize =
            typedArray.getDimension(R.styleable.fitness_CircularProgressView_midTextSize, 36.sp.toFloat());
        val duration =
            typedArray.getInteger(R.styleable.fitness_CircularProgressView_duration, 1500)


        // The center text has no attribute of its own and takes the completed color.
        val textColor = completedColor
        this.undoneColor = undoneColor
        this.completedColor = completedColor
        this.descTextColor = descTextColor
        this.midTextColor = textColor
        this.topTextSize = descTextSize
        this.midTextSize = textSize
        this.progressWidth = progressWidth
        this.duration = duration.toLong()


        // All attribute reads must come before recycle, because the TypedArray can't be used after
        // it.
        typedArray.recycle()


        progressPaint.apply {
            color = undoneColor
            //设置线的宽度
            strokeWidth = progressWidth
            style = Paint.Style.STROKE
            //绘制类型
            strokeCap = Paint.Cap.ROUND
        }

        textPaint.apply {
            color = undoneColor
        }

    }

    /**
     * 设置进度 0~1之间
     */
    private fun setProgress(ratio: Float) {
        // Animates a fraction from 0 to 1. Each frame sets progressAngle to ratio × fraction × 360
        // when that is not smaller than the current angle, so a ratio of 0.25 ends at 90°. Each
        // call starts a new animator and does not cancel earlier ones.
        val duration = duration
        val animation = AccelerateDecelerateInterpolator()
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                val percent = ratio * value * 360
                if (percent >= progressAngle) {
                    progressAngle = percent
                }
                invalidate()
            }
            setDuration(duration)
            interpolator = animation
            start()
        }
    }

    /**
     * 获取进度比例
     */
    fun getProgressRatio(): Float =
        when {
            // Throws for a negative value or goal, such as the -1 defaults. 30 of 40 gives 0.75
            // and 50 of 40 is clamped to 1. A goal of 0 gives 1f for any positive value and NaN
            // for a value of 0.
            currentValue < 0 -> throw Exception("completed or goal must>0")
            goalValue < 0 -> throw Exception("completed or goal must>0")
            currentValue > goalValue -> 1f
            else -> currentValue / goalValue.toFloat()
        }


    /**
     * 格式化Double
     */
    fun Double.formatDecimal(digit: Int): String {
        // Uses the default locale, so the decimal separator follows it. With digit 0, 66.666 gives
        // "67".
        return String.format("%.${digit}f", this)
    }

    /**
     * goal and current must be 0 or more, or getProgressRatio throws. With current 30 and goal 40,
     * the center text is "30" for NORMAL, "30/40" for TOGETHER and "75%" for PERCENTAGE.
     */
    fun setProgressData(
        topContent: String,
        bottomContext: String,
        goal: Int,
        current: Int,
        progressType: ProgressType
    ) {
        goalValue = goal
        currentValue = current
        this.topContent = topContent
        bottomContent = bottomContext
        this.progressType = progressType
        // Starts the ring from empty, so the animation redraws the whole arc instead of growing
        // from the old angle.
        progressAngle = 0f
        centerText = when (progressType) {
            ProgressType.NORMAL -> "$current"
            ProgressType.TOGETHER -> "${current}/${goalValue}"
            ProgressType.PERCENTAGE -> {
                if (getProgressRatio() == 0f) "0%" else "${(100 * getProgressRatio()).toDouble().formatDecimal(0)}%"
            }
        }

        setProgress(getProgressRatio())
    }

    /**
     * Keeps the goal, texts and type from the last setProgressData and must come after it, because
     * the -1 default goal makes getProgressRatio throw.
     */
    fun updateValue(current: Int) {
        currentValue = current
        centerText = when (progressType) {
            ProgressType.NORMAL -> "$current"
            ProgressType.TOGETHER -> "${current}/${goalValue}"
            ProgressType.PERCENTAGE -> {
                if (getProgressRatio() == 0f) "0%" else "${(100 * getProgressRatio()).toDouble().formatDecimal(0)}%"
            }
        }
        progressAngle = 0f
        setProgress(getProgressRatio())
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        // Draws nothing until a positive goal is set, which also keeps the -1 default from
        // reaching getProgressRatio further down.
        if (goalValue <= 0) return
        canvas?.let {
            //进度底色
            progressPaint.color = undoneColor
            // The full circle in the undone color is painted first so the completed arc drawn next
            // covers it. Its bounds are inset by padding inside the viewSize square.
            canvas.drawArc(
                padding,
                padding,
                viewSize - padding,
                viewSize - padding,
                0f,
                360f,
                false,
                progressPaint
            )

            //进度完成的颜色
            progressPaint.color = completedColor
            // Starts at -90°, the top of the circle, and sweeps clockwise, so 270 draws three
            // quarters of the ring.
            canvas.drawArc(
                padding,
                padding,
                viewSize - padding,
                viewSize - padding,
                -90f,
                progressAngle,
                false,
                progressPaint
            )
            //文本内容设置
            textPaint.textSize = topTextSize
            textPaint.color = descTextColor
            textPaint.isFakeBoldText = true
            textPaint.typeface = Typeface.DEFAULT
            val p = textPaint.fontMetrics
            // Measured at the top text size. The top baseline sits 2 × textHeight above the
            // vertical center, and the bottom one sits padding + 2 × textHeight below it.
            textHeight = p.descent - p.ascent


            //画上上部文字
            it.drawText(
                topContent,
                width / 2 - (textPaint.measureText(topContent)) / 2,
                (height) / 2 - 2 * textHeight,
                textPaint
            )

            //画下部文字
            it.drawText(
                bottomContent,
                width / 2 - (textPaint.measureText(bottomContent)) / 2,
                (height) / 2 + padding + 2 * textHeight,
                textPaint
            )

           //画中间
            if (getProgressRatio() >= 1 && progressType == ProgressType.PERCENTAGE) {
                //完成时显示的UI
                completedDrawable?.let { drawable ->
                    val intrinsicWidth = drawable.intrinsicWidth
                    val intrinsicHeight = drawable.intrinsicHeight
                    val bitmap = if (drawable is BitmapDrawable) {
                        if (intrinsicWidth == drawable.intrinsicWidth
                            && intrinsicHeight == drawable.intrinsicHeight
                        ) {
                            drawable.bitmap
                        } else {
                            Bitmap.createScaledBitmap(drawable.bitmap, intrinsicWidth, intrinsicHeight, true)
                        }
                    } else {
                        val bitmap: Bitmap?
                        val rect = Rect(
                            drawable.bounds.left,
                            drawable.bounds.top,
                            drawable.bounds.right,
                            drawable.bounds.bottom
                        )
                        // Drawables that are not BitmapDrawable are rendered into a new ARGB
                        // bitmap at their intrinsic size on every draw. Their own bounds are saved
                        // before this and restored after it.
                        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        val canvas: Canvas = android.graphics.Canvas(bitmap)
                        drawable.draw(canvas)
                        drawable.setBounds(rect)
                        bitmap
                    }
                    // Centered by the drawable's intrinsic size, not by viewSize or padding.
                    val x: Float = (width - drawable.intrinsicWidth) / 2.0f
                    val y: Float = (height - drawable.intrinsicHeight) / 2.0f
                    canvas.drawBitmap(bitmap!!, x, y, progressPaint)
                }
            } else {
                textPaint.textSize = midTextSize
                textPaint.color = midTextColor

                // The font is looked up on every draw, and a null result falls back to MONOSPACE.
                val typeface = ResourcesCompat.getFont(
                    context,
                    R.font.poppins
                )
                textPaint.typeface = typeface ?: Typeface.MONOSPACE
                val p = textPaint.fontMetrics
                textHeight = p.descent - p.ascent
                val measureText = textPaint.measureText(centerText)
                textPaint.color = midTextColor
                it.drawText(
                    centerText,
                    width / 2f - measureText / 2, (height) / 2 + padding,
                    textPaint
                )
            }
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller side, so a 300×200 measurement becomes 200×200 and the ring stays
        // circular.
        viewSize = if (measuredWidth > measuredHeight) {
            measuredHeight
        } else {
            measuredWidth
        }

        setMeasuredDimension(viewSize, viewSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the end padding sets the ring inset, and the other paddings are ignored. Before the
        // first size change, padding is -1.
        padding = paddingEnd.toFloat()
    }


    /**
     * 设置完成后显示的图片
     */
    fun setCompletedDrawable(@DrawableRes resId: Int) {
        // Only shown when progressType is PERCENTAGE and the ratio is at least 1.
        completedDrawable = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    /**
     * Chooses how centerText is built, and only PERCENTAGE can show the completed drawable.
     */
    enum class ProgressType {
        //正常状态
        NORMAL,

        //全部状态
        TOGETHER,

        //百分比显示
        PERCENTAGE
    }
}
