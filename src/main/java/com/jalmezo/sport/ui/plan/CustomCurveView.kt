/*
 * Draws a horizontally scrollable weight chart. setWeightModels stores the records, and
 * layoutPoints (also run from onSizeChanged once the size is known) turns each record into a
 * PlotPoint with unscrolled positions. The newest record sits at centerX and each older one a
 * third of the width further left. onDraw picks a window of points around scrollOffset, builds a
 * smoothed cubic path through them, then draws the grid and scale labels, the stroked and
 * gradient-filled curve, the weight and date texts, and an icon per point. Touch input moves
 * scrollOffset through a Scroller that computeScroll copies back each frame; at gesture end the
 * target snaps to a whole column and the centred record's index goes to mListen, so setListener
 * must be called before any touch ends.
 */
package com.jalmezo.sport.ui.plan

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller

import com.garvefen.base.ext.getDp
import com.garvefen.base.ext.getSp
import com.garvefen.base.util.DateUtils
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.WeightRecordBean
import kotlin.math.abs

/**
 * All x positions are stored unscrolled and drawn at x + scrollOffset. A larger offset moves the
 * points right and brings older records toward the centre. Valid offsets run from 0, with the
 * newest record centred, to maxScrollX, with the oldest record centred.
 */
class CustomCurveView(
    context: Context,
    set: AttributeSet?
) : View(context, set, 0) {

    /**
     * These are never assigned in this class. drawImageLayer only reads them to pick an icon,
     * while the chart scale comes from the records themselves.
     */
    var maxWeight: Double = 0.0
    var minWeight: Double = 0.0
    /**
     * Index into the record list of the point currently centred. setWeightModels sets it to the
     * newest record, and it is recomputed whenever a touch ends.
     */
    var selectedIndex = 0
    /**
     * Horizontal centre of the view in pixels, where the record at selectedIndex sits once the
     * scroll is snapped.
     */
    var centerX = 0
    lateinit var mListen: (Int) -> Unit
    private var viewWidth = 0
    private var viewHeight = getDp(400f).toInt()
    /**
     * Last touch position seen by dispatchTouchEvent, used to tell horizontal from vertical
     * movement on the next move event.
     */
    var mLastXIntercept = 0
    var mLastYIntercept = 0
    /**
     * Number of records, used by onDraw to count back from the newest point when choosing the
     * visible window.
     */
    private var itemCount = 0
    private var velocityTracker: VelocityTracker? = null
    private var chartHeight = 0f
    /**
     * Column width in pixels, a third of the view width, so three columns fit across the view.
     */
    private var itemSpacing = 0
    private val scroller: Scroller
    /**
     * Largest allowed scrollOffset, reached when the first (oldest) record is centred.
     */
    private var maxScrollX = 0
    private var scrollOffset = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Focus x at ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag.
     */
    private var downX = 0f
    var minFlingVelocity: Int
    var maxFlingVelocity: Float
    private val weightRecords = ArrayList<WeightRecordBean>()
    /**
     * Subset of allPoints rebuilt on every onDraw; only these points are drawn.
     */
    private val visiblePoints = ArrayList<PlotPoint>()
    private val allPoints = ArrayList<PlotPoint>()
    /**
     * Scales how far the Bezier control points reach toward neighbouring points; 0 would give
     * straight segments.
     */
    private val tension: Float = 0.2f
    private var linePaint: Paint
    private var gridPaint: Paint
    private var pointPaint: Paint
    private var fillPaint: Paint
    private var textPaint: TextPaint
    private var imagePaint: Paint
    /**
     * onDraw rebuilds this path and it is stroked as the curve. drawCurveLayer then extends it
     * down to the baseline and closes it for the fill.
     */
    private var curvePath = Path()
    private var tempRect = RectF()
    /**
     * Setting the width or colour updates the paint and schedules a redraw with postInvalidate,
     * which may be called off the UI thread.
     */
    var lineWidthSize = 4f
            set(value) {
                field = value
                linePaint.strokeWidth = value
                postInvalidate()
            }

    var lineColor: Int = Color.RED
            set(value) {
                field = value
                linePaint.color = value
                postInvalidate()
            }
    private var gradientStartColor = Color.parseColor("#66FF4434")
    private var gradientEndColor = Color.parseColor("#10FF4434")
    /**
     * The gaps, padding and margin are converted to pixels at construction. bottomMargin is also
     * the top offset of the plot area, since the highest scaled weight maps to y = bottomMargin.
     */
    private var iconGap = getDp(11f)
    private var textPadding = getDp(9f)
    private var textSize = getSp(12f)
    private var labelGap = getDp(8f)
    private var bottomMargin = getDp(80f)//底部距离底边 有趣的事件+日期）
    /**
     * Both are computed once in init from the 12sp text size. labelHeight is one text line plus
     * padding above and below.
     */
    private var textHeight = 0
    private var labelHeight = 0f

    init {
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = lineWidthSize
            color = lineColor
            style = Paint.Style.STROKE
        }
        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 1f
            color = Color.GRAY
            style = Paint.Style.STROKE
        }
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 8f
            color = lineColor
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            color = Color.GRAY
            this.textSize = this@CustomCurveView.textSize
            val fmi = this.fontMetrics
            // Line height rounded up, so an ascent of -11.2 and a descent of 3.1 give 15.
            textHeight = Math.ceil((fmi.descent - fmi.ascent).toDouble()).toInt()
            labelHeight = textPadding * 2 + textHeight
        }
        imagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {}
        // The Scroller only computes positions; computeScroll reads them back into scrollOffset.
        scroller = Scroller(getContext())
        val vc = ViewConfiguration.get(context)
        minFlingVelocity = vc.scaledMinimumFlingVelocity
        maxFlingVelocity = vc.scaledMaximumFlingVelocity.toFloat()
    }


    /**
     * Pixel y of the chart baseline, where the lowest scale value is drawn and the fill area ends.
     */
    private fun getBottomY(): Float {
        return chartHeight + bottomMargin
    }


    //找出体重记录中的最大值
    private fun findMaxWeight(records: List<WeightRecordBean>): Double {
        // Requires a non-empty list, since records[0] is read first. Both callers only reach this
        // once records are present.
        var max = records[0].weight.toDouble()//将第一个记录体重作为最大值的初始化
        records.forEach {
            if (it.weight > max) {
                max = it.weight
            }
        }
        return max
    }

    //找出体重记录中的最小值
    private fun findMinWeight(records: List<WeightRecordBean>): Double {
        var min = records[0].weight.toDouble()
        records.forEach {
            if (it.weight < min) {
                min = it.weight
            }
        }
        return min
    }

    /**
     * Runs as part of drawing after invalidate. While the Scroller is still animating, it copies
     * currX into scrollOffset, clamps it to 0..maxScrollX and asks for another frame, which keeps
     * the animation going until computeScrollOffset returns false.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) { //判断Scroller的滚动是否已经结束
            scrollOffset = scroller.currX
            //约束滚动位置
            if (scrollOffset > maxScrollX) {
                scrollOffset = maxScrollX
            } else if (scrollOffset < 0) {
                scrollOffset = 0
            }
            invalidate()
        }
    }

    /**
     * Does nothing until both the records and the view size exist. It is called from
     * setWeightModels and from onSizeChanged, and whichever call comes last does the work.
     */
    private fun layoutPoints(records: List<WeightRecordBean>) {
        if (records.isEmpty()) return
        if (viewWidth == 0 || viewHeight == 0) return
        if (records.size > 1) {
            viewWidth += itemSpacing * (records.size - 1)
        }
        // Plot area height is the view minus bottomMargin and room for two label lines. Weights
        // map into y from bottomMargin (highest) to chartHeight + bottomMargin (lowest).
        chartHeight = viewHeight - bottomMargin - 2 * labelHeight//去掉底部日期留白
        // The gradient runs from y 0 to chartHeight in view coordinates. With CLAMP, any fill
        // below chartHeight keeps the end colour.
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            chartHeight,
                gradientStartColor,
                gradientEndColor, Shader.TileMode.CLAMP
        )
        fillPaint.shader = shader
        //数据从右向左添加，滚动最大值x也是从右向左增加，所以滚动最大值是数据的长度减一乘以列距
        maxScrollX = itemSpacing * (records.size - 1)
        val maxValue = findMaxWeight(records)
        val minValue = findMinWeight(records)
        var minu0 = 0
        // When the weights span at least 4 units, the scale starts at the lowest weight rounded
        // down to a multiple of 4, so 61.3 becomes 60; otherwise it starts at 0. drawLineLayer
        // repeats this rule so the grid matches the points.
        if (maxValue - minValue >= 4) {
            minu0 = minValue.toInt()
            for (index in minu0 downTo 0) {
                if (index % 4 == 0) {
                    minu0 = index
                    break
                }
            }
        }
        // Integer font metrics reused below to centre each text's baseline vertically inside its
        // rectangle.
        val fmi = textPaint.fontMetricsInt
        allPoints.clear()
        // Index 0 is labelled with the initial string. A record for which DateUtils.isToday
        // returns 0 gets the today string, and any other record gets its local MM/dd date.
        records.forEachIndexed { index, record ->
            val dateText =
                if (index == 0) context.getString(R.string.initial) else if (DateUtils.isToday(
                        DateUtils.utc2Local(
                            record.date,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    ) == 0
                ) context.getString(R.string.today) else
                    DateUtils.utc2Local(record.date, "MM/dd")
            //从右向左依次添加（把其中最中间添加在正中间位置（偏移量为0））
            val x = (centerX - (records.size - 1 - index) * itemSpacing).toFloat()
            // With 5 records and width 900 (spacing 300, centerX 450), index 4 gets x 450 and
            // index 0 gets 450 - 4*300 = -750. For y, with a scale from 60 to a maxValue of 70, a
            // weight of 65 lands halfway: chartHeight - 0.5*chartHeight + bottomMargin.
            val y =
                chartHeight - ((record.weight - minu0) / (maxValue - minu0) * chartHeight).toFloat() + bottomMargin
            val point = PointF(x, y)
            val weightText = record.weight.toString()
            val weightY: Float
            val labelX: Float
            val dateY: Float
            // The first apply computes the label positions into the outer vals, and the second
            // copies them into the PlotPoint. All positions are still unscrolled.
            val plot = PlotPoint().apply {
                //绘制体重数字文字
                val x = point.x
                val y = point.y
                val textWidth = textPaint.measureText(weightText)
                val metrics = textPaint.fontMetrics
                val textHeight = Math.ceil((metrics.descent - metrics.ascent).toDouble()).toFloat()
                // Rectangle for the weight text, one text line high, ending labelGap above the
                // point.
                tempRect.set(
                    x - textWidth / 2,
                    y - textHeight - labelGap,
                    x + textWidth / 2,
                    y - labelGap
                )
                this.weightText = weightText
                labelX = tempRect.centerX()
                // (top + bottom - fmi.top - fmi.bottom) / 2 is the baseline that centres the text
                // vertically in the rectangle, truncated to whole pixels.
                weightY = ((tempRect.bottom + tempRect.top - fmi.bottom - fmi.top) / 2).toInt()
                    .toFloat()
                //底部日期文字
                textPaint.textSize = textSize
                val dateWidth = textPaint.measureText(dateText)
                // The date rectangle starts 10 px below the baseline and is one labelHeight tall.
                tempRect.set(
                    x - dateWidth / 2,
                    getBottomY() + 10f,
                    x + dateWidth / 2,
                    getBottomY() + labelHeight + 10f
                )
                dateY = ((tempRect.bottom + tempRect.top - fmi.bottom - fmi.top) / 2).toInt()
                    .toFloat()
            }.apply {
                this.dateY = dateY //底部日期的Y坐标
                this.dateText = dateText
                this.labelX = labelX
                this.weightY = weightY //体重文字的Y坐标
                this.pointY = point.y
                this.point = point
            }
            allPoints.add(plot)
        }
        invalidate()
    }


    /**
     * Once a move is more horizontal than vertical, the parent is told not to intercept, so an
     * enclosing scrolling container does not take over the horizontal drag. A mostly vertical move
     * returns early without updating the stored position, so the next move is measured from the
     * last recorded position.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - mLastXIntercept
                val deltaY = y - mLastYIntercept
                if (abs(deltaX) > abs(deltaY)) {
                    //横向滑动时禁止父布局拦截事件
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    return super.dispatchTouchEvent(event)
                }
            }
        }
        mLastXIntercept = x.toInt()
        mLastYIntercept = y.toInt()
        return super.dispatchTouchEvent(event)
    }

    /**
     * Starts from the Scroller's final position rather than its current one. Several calls during
     * a drag therefore add up to one target instead of restarting from scrollOffset.
     */
    private fun smoothScrollBy(dx: Int, dy: Int) {
        scroller.startScroll(scroller.finalX, scroller.finalY, dx, dy)
        invalidate()
    }

    /**
     * Weight text, date text and a 5 px dot share the scrolled x of each point; their y values
     * were fixed in layoutPoints.
     */
    private fun drawWeightLayer(canvas: Canvas) {
        if (visiblePoints.size > 0) {
            for (n in visiblePoints.indices) {
                val point = visiblePoints[n]
                val labelX = point.labelX + scrollOffset

                //绘制体重数字
                canvas.drawText(point.weightText, labelX, point.weightY, textPaint)
                //绘制底部有趣的事及日期文字
                canvas.drawText(point.dateText, labelX, point.dateY, textPaint)
                //绘制数据点
                canvas.drawCircle(labelX, point.pointY, 5f, pointPaint)
            }
        }
    }


    /**
     * Draws icons only when the external weight range exceeds 1, cutting that range into five
     * equal bands and giving each point the icon of its band. For min 60 and max 70 the bands are
     * 2 wide, so 63 falls in (62, 64] and gets emoji_2. Values outside the range fall into the
     * first or last band.
     */
    private fun drawImageLayer(canvas: Canvas) {
        if ((maxWeight - minWeight) > 1) {
            if (visiblePoints.size > 0) {
                for (n in visiblePoints.indices) {
                    val point = visiblePoints[n]
                    // Parses the displayed weight text back into a number for the band comparison.
                    val num = point.weightText.toDouble()
                    var resId = 0
                    if ((maxWeight - minWeight) <= 1) {

                    } else {
                        if (num <= minWeight + ((maxWeight - minWeight) / 5)) {
                            resId = R.drawable.emoji_1
                        } else if (num > minWeight + ((maxWeight - minWeight) / 5) && num <= minWeight + ((maxWeight - minWeight) / 5) * 2) {
                            resId = R.drawable.emoji_2
                        } else if (num > minWeight + ((maxWeight - minWeight) / 5) * 2 && num <= minWeight + ((maxWeight - minWeight) / 5) * 3) {
                            resId = R.drawable.emoji_3
                        } else if (num > minWeight + ((maxWeight - minWeight) / 5) * 3 && num <= minWeight + ((maxWeight - minWeight) / 5) * 4) {
                            resId = R.drawable.emoji_4
                        } else if (num > minWeight + ((maxWeight - minWeight) / 5) * 4) {
                            resId = R.drawable.emoji_5
                        }
                    }

                    //计算出要绘制表情的bitmap对象
                    val bitmap = BitmapFactory.decodeResource(resources, resId)
                    //设置位图矩阵
                    val src = Rect(0, 0, bitmap.width, bitmap.height)
                    val labelX = point.labelX + scrollOffset
                    // The icon is drawn at a third of the bitmap size, centred on the label x. Its
                    // bottom sits labelGap + iconGap above the weight text baseline.
                    val imgBottom = (point.weightY - labelGap - iconGap).toInt()
                    val imgRect = Rect(
                            (labelX - bitmap.width / 6).toInt(),
                            imgBottom - bitmap.height / 3,
                            (labelX + bitmap.width / 6).toInt(),
                            imgBottom
                    )
                    canvas.drawBitmap(bitmap, src, imgRect, imagePaint)
                }
            }
        }
    }

    //画曲线及填充
    private fun drawCurveLayer(canvas: Canvas) {
        // The curve is stroked before the path is extended, so the two lines down to the baseline
        // and the closing edge appear only in the gradient fill. This mutates curvePath, so it
        // must run after onDraw has built the path.
        if (visiblePoints.size > 0) {
            val firstPoint = visiblePoints[0]
            val lastPoint = visiblePoints[visiblePoints.size - 1]
            val firstX = firstPoint.point.x + scrollOffset
            val lastX = lastPoint.point.x + scrollOffset
            //绘制曲线
            canvas.drawPath(curvePath, linePaint)
            //绘制填充色
            curvePath.lineTo(lastX, getBottomY())
            curvePath.lineTo(firstX, getBottomY())
            curvePath.close()
            canvas.drawPath(curvePath, fillPaint)
        }
    }


    /**
     * Draws five horizontal grid lines and their labels. The top value is the highest weight
     * rounded down to a multiple of 4, the base follows layoutPoints' rule, and the step is a
     * quarter of their gap in whole units. Weights from 61.3 to 70 give base 60, top 68 and step
     * 2, so labels read the unit name, 62, 64, 66 and 68, with lines from 0/10 to 8/10 of
     * chartHeight above the baseline.
     */
    private fun drawLineLayer(canvas: Canvas) {
        // Lines reach from the left edge to centerX plus the scrolled x of the newest point.
        val lastPoint = allPoints[allPoints.size - 1]
        val lastX = lastPoint.point.x + scrollOffset
        val maxValue = findMaxWeight(weightRecords).toDouble()
        val minValue = findMinWeight(weightRecords).toDouble()
        val maxText = maxValue
        var max = maxText.toInt()
        for (index in max downTo 0) {
            if (index % 4 == 0) {
                max = index
                break
            }
        }
        var minu0 = 0
        if ((maxValue - minValue) >= 4) {
            minu0 = minValue.toInt()
            for (index in minu0 downTo 0) {
                if (index % 4 == 0) {
                    minu0 = index
                    break
                }
            }
        }
        val sy = (max - minu0) / 4
        val labels = ArrayList<String>()
        labels.add(context.getUnitBodyWeight())
        for (i in 1..4) {
            labels.add((sy * i + minu0).toString())
        }
        for (i in 0..4) {
            //绘制网格线
            val y =
                (chartHeight - sy * i / (maxValue - minu0) * chartHeight + bottomMargin).toFloat()
            canvas.drawLine(0f, y, centerX + lastX, y, gridPaint)
        }
        //绘制数据标签
        for (i in 0..4) {
            val offset = sy * i / (maxValue - minu0) * chartHeight
            val label = labels[i]
            val y = (chartHeight - offset + bottomMargin - 8).toFloat()
            // textPaint centres text, so the labels are centred on x 50 and sit 8 px above their
            // lines.
            canvas.drawText(label, 50f, y, textPaint)
        }
    }

    /**
     * Precomputed, unscrolled drawing positions for one record. labelX is shared by the weight,
     * date and icon, and pointY equals point.y.
     */
    inner class PlotPoint {
        lateinit var weightText: String //体重数字
        var weightY = 0f //体重数字Y坐标
        var labelX = 0f //体重数字X坐标 底部日期X坐标
        var dateY = 0f //底部有趣的事及日期Y坐标
        lateinit var dateText: String //有趣的事 日期
        var pointY = 0f //数据点Y坐标
        lateinit var point: PointF
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (allPoints.isEmpty()) return

        val centerItemIndex: Int
        val startDrawIndex: Int
        val endDrawIndex: Int

        // Chooses which points to draw by counting back from the newest. With width 900 (spacing
        // 300, centerX 450) and 10 records, offset 0 gives centre index 450/300 = 1 and indices 6
        // to 9. Offset 1200 gives (1200 - 450)/300 = 2, start 2 and end 11, clamped to 10. Points
        // past the view edges are included so the curve runs to them.
        val distance = scrollOffset
        visiblePoints.run {
            if (allPoints.isNotEmpty()) {
                if (abs(distance) < centerX) {
                    centerItemIndex = (abs(distance) + centerX) / itemSpacing
                    startDrawIndex = itemCount - (centerItemIndex + 3)
                    endDrawIndex = itemCount
                } else {
                    centerItemIndex = (abs(distance) - centerX) / itemSpacing
                    startDrawIndex = itemCount - (centerItemIndex + 3 + 3)
                    endDrawIndex = itemCount - (centerItemIndex - 3)
                }
                // Clamps the window to 0..itemCount.
                val drawEnd = if (itemCount > endDrawIndex) endDrawIndex else itemCount
                val start = if (startDrawIndex > 0) startDrawIndex else 0
                clear()
                for (index in start..<drawEnd) {
                    add(allPoints[index])
                }
            }
        }
        val points = visiblePoints
        curvePath.reset()
        // NaN marks an unfilled slot, so only the first pass reads the current and previous points
        // from the list. Later passes shift the values along at the bottom of the loop.
        var x = Float.NaN
        var y = Float.NaN
        var leftX = Float.NaN
        var leftY = Float.NaN
        var leftX1 = Float.NaN
        var leftY1 = Float.NaN
        var rightX = Float.NaN
        var rightY = Float.NaN
        for (i in points.indices) {
            if (x.isNaN()) {
                val point = points[i].point
                x = point.x + scrollOffset
                y = point.y
            }
            if (leftX.isNaN()) {
                if (i > 0) {
                    val leftPoint = points[i - 1].point
                    leftX = leftPoint.x + scrollOffset
                    leftY = leftPoint.y
                } else {
                    leftX = x
                    leftY = y
                }
            }
            if (leftX1.isNaN()) {
                if (i > 1) {
                    val p = points[i - 2].point
                    leftX1 = p.x + scrollOffset
                    leftY1 = p.y
                } else {
                    leftX1 = leftX
                    leftY1 = leftY
                }
            }
            // At the last point the right neighbour is the point itself, which flattens the end
            // tangent.
            if (i < points.size - 1) {
                val rightPoint = points[i + 1].point
                rightX = rightPoint.x + scrollOffset
                rightY = rightPoint.y
            } else {
                rightX = x
                rightY = y
            }
            // Each segment ends at the current point. The first control point follows the
            // direction from the point two back to the current one, and the second follows the
            // direction from the previous to the next point, both scaled by tension. This gives a
            // Catmull-Rom style curve through every point.
            if (i == 0) {
                curvePath.moveTo(x, y)
            } else {
                curvePath.cubicTo(
                    leftX + (x - leftX1) * tension,
                    leftY + (y - leftY1) * tension,
                    x - (rightX - leftX) * tension,
                    y - (rightY - leftY) * tension,
                    x, y
                )
            }
            //向后移动一个点
            leftX1 = leftX
            leftY1 = leftY
            leftX = x
            leftY = y
            x = rightX
            y = rightY
        }
        //绘制统计线
        drawLineLayer(canvas)
        //绘制曲线及阴影
        drawCurveLayer(canvas)
        //绘制体重
        drawWeightLayer(canvas)
        //绘制表情
        drawImageLayer(canvas)
    }

    /**
     * itemSpacing and centerX derive from the new width, so 900 px gives 300 px columns and a
     * centre of 450, and the points are then laid out again.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        itemSpacing = w / 3
        centerX = (w / 2f).toInt()
        layoutPoints(weightRecords)
    }

    override fun onTouchEvent(rawEvent: MotionEvent): Boolean {
        // Touches are left to the default handling while there are no records.
        if (weightRecords.size <= 0) {
            return super.onTouchEvent(rawEvent)
        }
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain().apply {
        }
        velocityTracker?.addMovement(rawEvent)
        // The focus point is the average of all pointers, leaving out the pointer being lifted on
        // ACTION_POINTER_UP so the average does not jump.
        val actionMasked = rawEvent.action and MotionEvent.ACTION_MASK
        val skipIndex = if (actionMasked == MotionEvent.ACTION_POINTER_UP) rawEvent.actionIndex
            else -1
        val count = rawEvent.pointerCount
        var sumX = 0f
        var sumY = 0f
        for (i in 0 until count) {
            if (skipIndex != i) {
                sumX += rawEvent.getX(i)
                sumY += rawEvent.getY(i)
            }
        }
        val div = if (actionMasked == MotionEvent.ACTION_POINTER_UP) count - 1 else count
        val focusX = sumX / div
        val focusY = sumY / div

        // Matches the unmasked action, so pointer down and up events of extra fingers fall through
        // to the default handling.
        when (rawEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = focusX
                downX = lastTouchX
                lastTouchY = focusY
                // Returning true claims the gesture so later move and up events arrive here.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(scrollOffset) > maxScrollX) return super.onTouchEvent(rawEvent)
                // A finger moving right makes shiftX negative, so the scroll target grows and
                // older records slide in from the left.
                val shiftX = (lastTouchX - focusX).toInt()
                smoothScrollBy(-shiftX, 0)
                lastTouchX = focusX
                lastTouchY = focusY
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker?.apply {
                    // Velocity in pixels per second, capped at the system maximum.
                    computeCurrentVelocity(1000, maxFlingVelocity)
                    val vx = xVelocity
                    if (abs(vx) > minFlingVelocity) {
                        //快速滑动
                        scroller.fling(
                                scrollOffset, 0, vx.toInt(),
                                yVelocity.toInt(), 0, maxScrollX,
                                0, 0
                        )
                        // The fling end is snapped to the nearest whole column: with spacing 300,
                        // an end of 1000 becomes 900 and 1100 becomes 1200. The centred record is
                        // counted back from the newest, so 10 records and 900 give index 6.
                        val over = abs(scroller.getFinalX() % itemSpacing)
                        var fx = scroller.getFinalX()
                        fx = if (over < itemSpacing / 2) fx - over
                            else fx + (itemSpacing - over)
                        scroller.setFinalX(fx)
                        selectedIndex = (allPoints.size - 1 - abs(fx / itemSpacing))
                            .coerceIn(0, allPoints.size - 1)
                        mListen(selectedIndex)
                    } else {
                        //判断拖动还是单击了哪个位置
                        val tx = rawEvent.x.toInt()
                        var endX = scroller.getFinalX()
                        // Movement of more than 10 px since ACTION_DOWN counts as a drag and is
                        // snapped like a fling; anything less counts as a tap.
                        val downMivoX = abs(downX - tx)
                        if (downMivoX > 10) {
                            //拖动结束，对齐到最近一列
                            val over = abs(endX % itemSpacing)
                            endX = if (over < itemSpacing / 2) endX - over
                                else endX + (itemSpacing - over)
                        } else {
                            // For a tap, delta is the distance from the centre to the tapped x,
                            // and the target moves by whole columns to bring the tapped column to
                            // the centre. With spacing 300 and centerX 450, a tap at 100 or at 250
                            // adds 300, a tap at 700 subtracts 300, and a tap at 400 leaves the
                            // target unchanged.
                            val delta = centerX - tx
                            val over = abs((centerX - tx).toFloat() % itemSpacing).toInt()
                            if (over < itemSpacing / 2) {
                                if ((delta / itemSpacing.toFloat()).toInt() != 0) {
                                    endX += if (delta > 0) delta - over
                                            else delta + over
                                }
                            } else {
                                endX += if (delta > 0) (delta / itemSpacing.toFloat()).toInt() *
                                    itemSpacing + itemSpacing
                                else delta - (itemSpacing - over)
                            }
                        }
                        // The target is clamped to the scroll range before conversion to a record
                        // index, which is clamped as well.
                        if (endX < 0) {
                            endX = 0
                        } else if (endX > maxScrollX) {
                            endX = maxScrollX
                        }
                        selectedIndex = abs(endX / itemSpacing)
                        selectedIndex = allPoints.size - 1 - selectedIndex
                        if (selectedIndex < 0) selectedIndex = 0
                        if (selectedIndex > allPoints.size - 1) selectedIndex = allPoints.size - 1
                        mListen(selectedIndex)
                        // Animates from the current target to the snapped one and moves any
                        // vertical remainder back to 0.
                        val distance = endX - scroller.getFinalX()
                        smoothScrollBy(distance, 0 - scroller.getFinalY())
                    }
                }
                // The tracker is recycled at each ACTION_UP and a new one is obtained by the next
                // touch event.
                velocityTracker?.apply {
                    recycle()
                    velocityTracker = null
                }
            }
        }
        return super.onTouchEvent(rawEvent)
    }

    fun setListener(listener: (Int) -> Unit) {
        mListen = listener
    }

    /**
     * Null or empty input is ignored and keeps the current data. Otherwise scrolling resets so the
     * newest record is centred and selected; if the view has no size yet, layoutPoints waits for
     * onSizeChanged.
     */
    fun setWeightModels(models: List<WeightRecordBean>?) {
        if (models.isNullOrEmpty()) return
        weightRecords.clear()
        weightRecords.addAll(models)
        itemCount = models.size
        selectedIndex = models.size - 1
        scrollOffset = 0
        scroller.setFinalX(0)
        layoutPoints(models)
    }

}
