/*
 * Builds a workout scene from a full-screen looping background animation, an EllipticalFireView
 * tail and a looping rocket animation. onLayout centers each Lottie view in the tail and rocket
 * list on the screen center and rotates it toward the bottom-left screen corner. setSection passes
 * a section index to the tail and turns its fire drawing on. Configuration changes resize the
 * background to the new display size.
 */
package com.jalmezo.sport.ui.widget.elliptical

import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import app.sport.effects.EllipticalFireView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlin.math.sqrt

class EllipticalWorkoutsViewGroup(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {

    /**
     * Holds the tail and the rocket, the children that onLayout repositions; the background is not
     * in this list.
     */
    private val layoutViews = mutableListOf<View>()

    /** 锚点缩放值 */
    private val scale = 0.5f

    /**
     * The init block reads this first, so it is created during construction.
     */
    val backgroundView by lazy {
        LottieAnimationView(context).apply {
            setAnimation("rocket_background.json")
            speed = 0.2f
            repeatCount = LottieDrawable.INFINITE
            scaleType = ImageView.ScaleType.CENTER_CROP
            playAnimation()
        }
    }

    private val tailView by lazy{
        EllipticalFireView(context)
    }

    lateinit var rocketView: LottieAnimationView

    // 添加到视图中
    init {
        // Sized to the whole display rather than to this view; onConfigurationChanged keeps it in
        // step.
        addView(
            backgroundView,
            ViewGroup.LayoutParams(
                displayMetrics().widthPixels,
                displayMetrics().heightPixels
            )
        )
        layoutViews.add(tailView)
        addView(tailView)

        rocketView = LottieAnimationView(context).apply {
            // Inside apply this assigns the Lottie view's own scale; the class field of the same
            // name is a read-only val.
            scale = 0.5f
            setAnimation("workout_rocket.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()

        }
        layoutViews.add(rocketView)
        addView(rocketView)
    }

    /** 当前屏幕的显示尺寸 */
    private fun displayMetrics(): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    /**
     * Recomputed from display metrics on every read, so it is the center of the display, not of
     * this view.
     */
    private val mCenterPoint: PointF
        get() = PointF(
            (displayMetrics().widthPixels / 2).toFloat(),
            (displayMetrics().heightPixels / 2).toFloat()
        )


    fun setSection(sectionIndex: Int) {
        tailView.sectionIndex = sectionIndex
        tailView.drawFire = true
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        backgroundView.let {
            val params = it.layoutParams
            // Reassigning the params makes the background take the new display size after
            // rotation.
            params.width =
                displayMetrics().widthPixels
            params.height =
                displayMetrics().heightPixels
            it.layoutParams = params
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // super places every child by RelativeLayout rules first; afterwards only the
        // LottieAnimationView entries of layoutViews are moved.
        super.onLayout(changed, l, t, r, b)
        layoutViews.forEach {
            it.let {
                val right = it.measuredWidth
                val bottom = it.measuredHeight
                if (it is LottieAnimationView) {
                    // Multiplying by scale 0.5 puts half the measured size on each side, which
                    // centers the view on the screen center.
                    it.layout(
                        (mCenterPoint.x - right * scale).toInt(),
                        (mCenterPoint.y - bottom * scale).toInt(),
                        (mCenterPoint.x + right * scale).toInt(),
                        (mCenterPoint.y + bottom * scale).toInt()
                    )
                    val point = PointF(0F, displayMetrics().heightPixels.toFloat())
                    val newPoint = PointF()
                    newPoint.x = point.x - mCenterPoint.x
                    newPoint.y = point.y - mCenterPoint.y
                    val r = sqrt(
                        newPoint.x * newPoint.x + newPoint.y * newPoint.y
                    )
                    // Angle, in whole degrees, of the vector from the screen center to the
                    // bottom-left corner. acos gives 0 to 180, and the sign flips when the corner
                    // lies above the center. Example: 1080×1920 gives the vector (-540, 960), r ≈
                    // 1101.5 and acos(-0.49) ≈ 119.4, which rounds to 119.
                    val result =
                        Math.round(
                            (Math.acos(newPoint.x / r.toDouble())
                                    * (if (point.y < mCenterPoint.y)
                                -1
                            else
                                1)) / Math.PI * 180
                        ).toFloat()

                    // Negative angles are moved into 0 to 360; subtracting 180 then turns the
                    // example's 119 into a rotation of -61 degrees.
                    val rotation = if (result >= 0) result else result + 360

                    it.rotation = rotation - 180
                }
            }
        }
    }

}
