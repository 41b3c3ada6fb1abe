/*
 * Draws a row of rounded vertical ticks that fill from left to right as a progress bar.
 * onSizeChanged works out the tick count from the width. setProgress stores the value and starts a
 * 1.5-second animator that moves animatedTicks toward progress times tickCount and redraws each
 * frame. onDraw paints a goal-colored base for every tick, overdraws the filled ticks with a
 * start-to-end color gradient, and highlights the tick at the front.
 */
package com.jalmezo.sport.ui.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jalmezo.sport.R
import com.garvefen.base.ext.dp

class LinearProgressView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {

    /**
     * Shared by all ticks, and onDraw changes its color and shadow per tick, so each tick has to
     * reset what the one before it set.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var goalColor = Color.GRAY
    private var completedColorStart = Color.GREEN
    private var completedColorEnd = Color.GREEN
    private var currentTickColor = Color.WHITE

    private var tickCount = 20
    private var viewHeight: Int = 20.dp
    private var tickWidth = 4.dp.toFloat()
    private var tickSpacing = 4.dp.toFloat()

    /**
     * Index of the animation front: ticks below it are filled, and the tick equal to it is
     * highlighted.
     */
    var animatedTicks = 0

    private var progressAnimator: ValueAnimator? = null

    init {
        // Reads colors and tick geometry from the fitness_CalorieView attribute set; the
        // TypedArray must be recycled once it has been read.
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.fitness_CalorieView)
        goalColor = ta.getColor(R.styleable.fitness_CalorieView_goalColor, Color.GRAY)
        completedColorStart =
            ta.getColor(R.styleable.fitness_CalorieView_completedColorStart, Color.GREEN)
        completedColorEnd = ta.getColor(R.styleable.fitness_CalorieView_completedColorEnd, Color.GREEN)
        tickWidth = ta.getDimension(R.styleable.fitness_CalorieView_scaleWidth, 4.dp.toFloat())
        tickSpacing = ta.getDimension(R.styleable.fitness_CalorieView_scalePadding, 4.dp.toFloat())
        ta.recycle()

        paint.color = completedColorStart
        paint.strokeWidth = tickWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
    }

    internal var progress: Float = 0f

    fun setColorUndone(color: Int) {

    }

    fun setColorCompleted(color: Int) {

    }

    /**
     * Values above 1 are clamped to 1, and smaller values, negatives included, are kept as given;
     * the fill always restarts from tick 0.
     */
    fun setProgress(value: Float) {
        progress = if (value >= 1f) {
            1f
        } else {
            value
        }
        animateProgress(0, 1500)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
        // The divisor is truncated to Int first; a 400 px width with 12 px ticks and 12 px gaps
        // gives 400 / 24 = 16, so tickCount is 15 and onDraw draws 16 ticks.
        val calculatedTickCount = measuredWidth / (tickSpacing + tickWidth).toInt()
        tickCount = calculatedTickCount - 1  // 比总数少一个
        // When no animation is running, jump straight to the final fill so the bar stays in step
        // with progress after a resize.
        if (progressAnimator?.isRunning != true) animatedTicks = (progress * tickCount).toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        var currentX = tickSpacing

        canvas?.let { c ->
            for (i in 0..tickCount) {
                paint.clearShadowLayer()  // 清除先前的绘制的阴影

                // Every tick gets a goal-colored base, and the second drawLine below draws over
                // it; ticks past the front are simply drawn twice in the goal color.
                paint.color = goalColor
                c.drawLine(
                    currentX,
                    3.dp.toFloat(),
                    currentX,
                    (viewHeight - 3.dp).toFloat(),
                    paint
                )

                when {
                    // The gradient position is the tick index over the final filled count: with
                    // progress 0.5 and tickCount 15 that count is 7, so tick 3 gets ratio 3/7,
                    // about 0.43.
                    i < animatedTicks -> {
                        // 实现颜色渐变
                        val ratio = i / (progress * tickCount).toInt().toFloat()
                        val color = ArgbEvaluator().evaluate(ratio, completedColorStart, completedColorEnd) as Int
                        paint.color = color
                    }

                    // The clearShadowLayer at the top of the loop keeps this glow from spreading
                    // to later ticks.
                    i == animatedTicks -> {
                        paint.color = currentTickColor
                        // 添加阴影效果
                        paint.setShadowLayer(5f, 0f, 0f, Color.parseColor("#FD6459"))
                    }
                }

                c.drawLine(
                    currentX,
                    3.dp.toFloat(),
                    currentX,
                    (viewHeight - 3.dp).toFloat(),
                    paint
                )

                currentX += tickWidth + tickSpacing
            }
        }
    }

    fun animateProgress(from: Int, duration: Long) {
        // Cancelling the earlier animator stops two listeners from writing animatedTicks at once.
        progressAnimator?.cancel()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = duration
        // The target is worked out again each frame from the current progress and tickCount, so a
        // resize during the animation changes it; going from 0 to 7 at fraction 0.5 gives 3 after
        // truncation.
        valueAnimator.addUpdateListener { animator ->
            val to = (progress * tickCount).toInt()
            animatedTicks = from + ((to - from) * animator.animatedFraction).toInt()
            invalidate()
        }
        progressAnimator = valueAnimator
        valueAnimator.start()
    }
}
