/*
 * Draws a rower in a boat, centered on the view: the boat bitmap, two arms as stroked paths, the
 * legs, the head and a mirrored pair of paddles. Arm swing and the lift of the arms and head come
 * from CalculateRowingParams.ratio. The paddle angle comes from CalculateRowingParams.rowingSpeed.
 * Both are read again on every draw. The bitmaps load once at construction, and onSizeChanged
 * keeps the center current.
 */
package com.jalmezo.sport.ui.widget.rowing

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.sport.rowing.BoatPeopleDrawStarter
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.main.CalculateRowingParams
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class BoatPeopleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {
    /**
     * Both arm getters overwrite and return this one PointF, so one result must be used before the
     * other getter is read.
     */
    private val armPoint = PointF()
    private val path = Path()
    private val armColor = Color.parseColor("#FFBE89")

    /**
     * 手臂摆动角度
     */
    private val rowingAngle = 60

    /**
     * 整体中心位置
     */
    private var centerX = 0f
    private var centerY = 0f

    /**
     * 人手长度
     */
    private var armLength = 0

    /**
     * 手点偏移量
     */
    private var armOffset = 0

    /**
     * 笔刷宽度
     */
    private var strokeWidth = 0

    /**
     * 人物身体一半宽度
     */
    private var bodyHalfWidth = 0

    /**
     * 桨旋转中心比例
     */
    private val paddleScale = 0.7f

    /**
     * Lazy so that strokeWidth is read on first use, after init has set it. An eager initializer
     * here would run before init and capture 0.
     */
    private val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = this@BoatPeopleView.strokeWidth.toFloat()
            color = armColor
            pathEffect = CornerPathEffect(10f)
        }
    }

    private var paddle: Bitmap? = loadBitmap(
        context,
        R.drawable.sport_ic_paddle
    )
    private var head: Bitmap? = loadBitmap(
        context,
        R.drawable.sport_ic_man_head
    )
    private var leg: Bitmap? = loadBitmap(
        context,
        R.drawable.sport_ic_man_leg
    )
    private var mBitmap: Bitmap? = loadBitmap(
        context,
        R.drawable.sport_ic_red_boat
    )

    /**
     * 构建矩阵
     */
    private var legM: Matrix? = Matrix()

    private var headM: Matrix? = Matrix()

    private var paddleM: Matrix? = Matrix()

    private var paddleMr: Matrix? = Matrix()

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel. With density 2, 7dp
     * gives 14.5 and so 14. It uses the system density, not the view's context.
     */
    fun dpToPx(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    private val leftArmPoint: PointF
        get() {
            // With ratio 0.5 the angle is 30 degrees. With armLength 14 px, the hand sits 7 px
            // left of centerX and about 12.1 px below centerY.
            val angle = rowingAngle * CalculateRowingParams.ratio
            val radians = angle * PI / 180
            val x = (centerX - armLength * sin(radians)).toFloat()
            val y = (centerY + armLength * cos(radians)).toFloat()
            armPoint[x] = y
            return armPoint
        }

    private val rightArmPoint: PointF
        get() {
            val angle = rowingAngle * CalculateRowingParams.ratio
            val radians = angle * PI / 180
            val x = (centerX + armLength * sin(radians)).toFloat()
            val y = (centerY + armLength * cos(radians)).toFloat()
            armPoint[x] = y
            return armPoint
        }

    init {
        // The measured size is still 0 during construction, so the center stays at the origin
        // until onSizeChanged runs.
        centerX = (measuredWidth / 2).toFloat()
        centerY = (measuredHeight / 2).toFloat()
        armLength = dpToPx(7f)
        armOffset = dpToPx(10f)
        strokeWidth = dpToPx(3f)
        // The shoulders sit 2dp inside half the head bitmap's width from the center.
        bodyHalfWidth = head!!.width / 2 - dpToPx(2f)
        post(BoatPeopleDrawStarter(this))
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Drawn first so that everything after it paints over the boat.
        mBitmap?.let {
            canvas.drawBitmap(
                it,
                centerX - it.width * 0.5f,
                centerY - it.height * 0.5f,
                null
            )
        }
        path.reset()
        // 左臂
        val leftArm = leftArmPoint
        path.moveTo(centerX - bodyHalfWidth, centerY)
        path.lineTo(leftArm.x - bodyHalfWidth, leftArm.y)
        // The path ends straight below the shoulder at twice the hand's drop, so the arm bends at
        // the hand, and the CornerPathEffect rounds that bend.
        path.lineTo(
            centerX - bodyHalfWidth, centerY + 2 * (leftArm.y - centerY)
        )
        // Lifts the whole arm by 6dp plus armOffset scaled by ratio. The head uses the same ratio
        // term, so both rise together.
        path.offset(
            0f,
            (-dpToPx(6f) - 1 * armOffset * CalculateRowingParams.ratio).toFloat()
        )
        canvas.drawPath(path, mPaint)
        path.reset()
        // 右臂
        val rightArm = rightArmPoint
        path.moveTo(centerX + bodyHalfWidth, centerY)
        path.lineTo(rightArm.x + bodyHalfWidth, rightArm.y)
        path.lineTo(
            centerX + bodyHalfWidth, centerY + 2 * (rightArm.y - centerY)
        )
        path.offset(
            0f,
            (-dpToPx(6f) - 1 * armOffset * CalculateRowingParams.ratio).toFloat()
        )
        canvas.drawPath(path, mPaint)
        // 腿部
        leg?.let {
            legM?.also { matrix ->
                matrix.reset()
                val transX = centerX - it.width * 0.5f
                matrix.postTranslate(
                    transX,
                    centerY - it.height * 0.5f
                )
                canvas.drawBitmap(it, matrix, null)
            }
        }
        // 头部
        head?.let {
            headM?.also { matrix ->
                matrix.reset()
                val transX = centerX - it.width * 0.5f
                // The head's bottom edge sits a tenth of its height above centerY, then rises by
                // armOffset times ratio.
                matrix.postTranslate(
                    transX,
                    centerY - it.height * 1.1f - 1f * armOffset * CalculateRowingParams.ratio
                )
                canvas.drawBitmap(it, matrix, null)
            }
        }
        // 桨撑
        val angle = CalculateRowingParams.rowingSpeed.toFloat()
        paddle?.let {
            paddleM?.also { matrix ->
                matrix.reset();
                val px: Float = (it.width * paddleScale)
                val py: Float = it.height * paddleScale
                // Turns by rowingSpeed degrees around the point at 70% of the bitmap's width and
                // height. The translate then puts the bitmap's right edge on centerX.
                matrix.postRotate(angle, px, py)
                matrix.postTranslate(
                    centerX - it.width,
                    centerY - dpToPx(2f)
                )
                canvas.drawBitmap(it, matrix, null)
            }
        }

        // 右侧桨撑
        paddle?.let {
            paddleMr?.also { matrix ->
                matrix.reset()
                // The half turn mirrors the paddle for the right side and moves the old 70% pivot
                // to 30%. The next rotation by -angle therefore turns around the same spot in the
                // opposite direction.
                matrix.postRotate(
                    180f,
                    (it.width / 2).toFloat(),
                    (it.height / 2).toFloat()
                )
                matrix.postRotate(
                    -angle,
                    (1 - paddleScale) * it.width,
                    (1 - paddleScale) * it.height
                )
                // Puts the flipped bitmap's left edge on centerX, facing the left paddle.
                matrix.postTranslate(
                    centerX,
                    centerY - dpToPx(2f)
                )
                canvas.drawBitmap(it, matrix, null)
            }
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()
    }

    companion object {
        /**
         * 将资源图片转换为bitmap
         *
         * @param id 图片id
         * @return bitmap
         */
        @JvmStatic
        fun loadBitmap(context: Context, id: Int): Bitmap {
            // A BitmapDrawable returns its own bitmap, and a vector drawable is rasterised at its
            // intrinsic size. Any other drawable, including a null from getDrawable, reaches the
            // throw.
            val drawable = ContextCompat.getDrawable(context, id)
            return if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else if (drawable is VectorDrawable || drawable is VectorDrawableCompat) {
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            } else {
                throw IllegalArgumentException("unsupported drawable type")
            }
        }
    }
}
