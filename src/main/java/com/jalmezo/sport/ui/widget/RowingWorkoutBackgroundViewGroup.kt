/*
 * Stacks a full-screen river background surface view under one looping Lottie boat per boat. The
 * init block adds the background as child 0, then the boats, and hands the background one Path per
 * boat. It also builds a 20-second infinite linear animator whose updates go to
 * RiverAnimationUpdateListener. The animator starts when the view is attached and stops when it is
 * detached. onLayout places the boats along trackLength and rotates them.
 */
package com.jalmezo.sport.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.sport.controls.AnimationStarter
import app.sport.controls.RiverAnimationUpdateListener
import app.sport.controls.RowingWorkoutBackgroundSurfaceView
import com.airbnb.lottie.LottieAnimationView
import com.garvefen.base.ext.dp
import com.garvefen.base.util.ScreenUtils
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.max

class RowingWorkoutBackgroundViewGroup(val ctx: Context, attrs: AttributeSet?) :
    ViewGroup(ctx, attrs, 0) {

    private var boatCount = 1 // 船的数量
    /**
     * tangent and trackLength are public and read by onLayout, but nothing in this class writes
     * them; while both are zero, the angle is 0 and every boat sits at the screen center.
     */
    var tangent = FloatArray(2)
    var trackLength = 0
    private var pathMeasure: PathMeasure? = null
    private var paths = mutableListOf<Path>()
    private val position = FloatArray(2)

    var lottieViews = mutableListOf<LottieAnimationView>()

    /**
     * Created on first access, which happens in init when the view is added as child 0.
     */
    private val backgroundViewLazy = lazy {
        RowingWorkoutBackgroundSurfaceView(context)
    }

    val backgroundView: RowingWorkoutBackgroundSurfaceView
        get() = backgroundViewLazy.value

    @JvmField var animator: ValueAnimator

    companion object {
        /**
         * Child index of the background view, which init adds before any boat.
         */
        private const val ORIGIN_INDEX = 0
    }

    init {

        // 添加背景视图
        addView(backgroundView)

        // 添加所有船的视图
        for (i in 1..boatCount) {

            // 添加 LottieView
            val lottieView = LottieAnimationView(context).apply {
                layoutParams = LayoutParams(120.dp, com.blankj.utilcode.util.SizeUtils.dp2px(120f))
                // Each boat loads its asset by its 1-based number, so the first boat uses
                // boat1.json.
                setAnimation("boat$i.json")
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }

            addView(lottieView)
            lottieViews.add(lottieView)

           // One Path per boat, so paths[index - 1] in onLayout matches the boat's child index.
           val path = Path()
            paths.add(path)
        }

        // 设置背景视图的路径
        backgroundView.setTailCount(paths)

        // 初始化动画
        animator = ValueAnimator.ofFloat(0f, 1f)
    animator.apply {
        duration = 20000
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(RiverAnimationUpdateListener(this@RowingWorkoutBackgroundViewGroup))
    }
        post(AnimationStarter(this))

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animator is started only if isStarted is false, so one that is already running is
        // not restarted.
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After cancel the animator is no longer started, so attaching the view again starts it
        // fresh.
        animator.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // 测量所有子视图
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Without an exact width, the group takes the measured width of its widest child.
        val width: Int = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> {
                // Find widest child
                var maxSize = 0
                for (i in 0 until childCount) {
                    val child: View = getChildAt(i)
                    maxSize = max(maxSize, child.measuredWidth)
                }
                maxSize
            }
        }
        // Without an exact height, the group is made square.
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> width
        }

        // MUST CALL THIS
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // For boat i the center Y is screenHeight/2 - trackLength/2 +
            // trackLength/(boatCount+1)*i, with Int division; one boat, trackLength 600 and a 2000
            // px screen give 300 and a center of 1000 - 300 + 300 = 1000.
            val halfHeight = child.measuredHeight / 2
            val halfWidth = child.measuredWidth / 2

            // 背景视图全屏
            if (index == ORIGIN_INDEX) {
                // The background is sized to the screen, not to this group's l, t, r, b bounds.
                child.layout(
                    0,
                    0,
                    ScreenUtils.getScreenWidth(context),
                    ScreenUtils.getScreenHeight(context)
                )
            } else {
                // 为每艘船设置不同的位置
                val angle =
                    (atan2(tangent[1].toDouble(), tangent[0].toDouble()) * 180 / PI).toFloat()
                // Measures the boat's path and writes its end point into position. The rotation
                // set below is atan2 of tangent in degrees plus backgroundView.mAngle, so a
                // tangent of (0, 1) adds 90.
                pathMeasure = PathMeasure(paths[index - 1], false)
                val length = pathMeasure!!.length
                pathMeasure!!.getPosTan(length, position, null)

                // 计算每艘船在Y轴上的偏移

                val lengthProgress = trackLength / (boatCount + 1) * index

                // 子视图定位方式调整，假定lottie视图是基于中心点的位置

                child.layout(
                    (ScreenUtils.getScreenWidth(context) / 2 - halfWidth),
                    (ScreenUtils.getScreenHeight(context) / 2 - trackLength / 2 + lengthProgress - halfHeight),
                    (ScreenUtils.getScreenWidth(context) / 2 + halfWidth),
                    (ScreenUtils.getScreenHeight(context) / 2 - trackLength / 2 + lengthProgress + halfHeight)
                )

                // 动画暂停时重新定位第一艘船
                if (index == 1 && animator.isPaused) {
                    child.layout(
                        (ScreenUtils.getScreenWidth(context) / 2 - halfWidth),
                        (ScreenUtils.getScreenHeight(context) / 2 - trackLength / 2 + lengthProgress - halfHeight),
                        (ScreenUtils.getScreenWidth(context) / 2 + halfWidth),
                        (ScreenUtils.getScreenHeight(context) / 2 - trackLength / 2 + lengthProgress + halfHeight)
                    )
                }

                // 旋转 LottieView 符合路径的方向
                child.rotation = backgroundView.mAngle + angle
            }

        }
    }
}
