/*
 * Lays out a vertical stack of competitors on a horizontal track: each user gets a circle view and
 * a long trailing line, and the local user also gets a dot view. A repeating one-second animator
 * moves currentValue from 0 to 1 and requests a new layout on every frame, so onLayout can
 * interpolate each user's x position between startDistance and endDistance. On each repeat the
 * listener shifts those distances forward, pinning the local user at zero and placing the others
 * relative to MotionData.distance. setBoat supplies the users; until it runs there is nothing to
 * place, and both view lists share index order with userList.
 */
package com.garvefen.sport.ui.widget.treadmill

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.sport.controls.DotView
import app.sport.controls.StrokeLineView
import com.garvefen.message.dip
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.result.data.response.RoomSync
import com.garvefen.sport.ui.widget.MiniLightningCircleView
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import timber.log.Timber

class TreadmillCompetitionViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * 当前的动画进度
     */
    private var currentValue: Float = 0F

    /**
     * 动画
     */
    private var mAnimator: ValueAnimator? = null

    /**
     * 动画补间
     */
    private val mInterpolator: Interpolator = LinearInterpolator()

    /**
     * 用户
     */
    private var userList: MutableList<RoomSync.User> = mutableListOf()

    /**
     * 用户视图
     */
    private var userViewList:MutableList<View> = mutableListOf()
    /**
     * Created in setBoat and laid out centred on myUser's position; layout skips it while either
     * it or myUser is null.
     */
    var miniCircleView: DotView? = null

    /**
     * Holds one line per user, filled in userList order so that onLayout can pair each line with
     * its user by index.
     */
    private var tailViewList = mutableListOf<View>()
    /**
     * 我
     */
    private var myUser: RoomSync.User? = null
    /**
     * 移动单位：距离换算成像素的倍数
     */
    private val moveUnit = 10


    init {

        // post delays creating and starting the animator until the view's message queue runs this
        // block, rather than doing it during construction.
        post {
            mAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
                duration = 1000L
                addUpdateListener {
                    currentValue = it.animatedValue as Float
                    // This per-frame requestLayout is what moves the children, because onLayout
                    // reads currentValue.
                    requestLayout()
                }
                interpolator = mInterpolator
                // The infinite repeat turns each one-second cycle into one step between distance
                // samples, and onAnimationRepeat advances that step.
                repeatCount = ValueAnimator.INFINITE
                addListener(mAnimatorListener)
            }
            // 强制动画时长缩放为 1，不受系统动画缩放设置影响
            try {
                ValueAnimator::class.java.getDeclaredField("sDurationScale").apply {
                    isAccessible = true
                    setFloat(null, 1F)
                }
            } catch (e: Exception) {
                // If the reflective write fails, the error is only printed and the animator still
                // starts.
                e.printStackTrace()
            }

            mAnimator?.start()
        }
    }

    /**
     * Cancels the animator only if it is running, so a null or idle animator is left alone;
     * onDetachedFromWindow calls it to stop the per-frame layout requests.
     */
    private fun abortAnimation() {
        mAnimator?.run {
            if (isRunning)
                cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        abortAnimation()
    }

    private val mAnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator?) {
            super.onAnimationRepeat(animation)
            // Rolls each user's segment forward: the old end becomes the new start, and the queued
            // nextDistance becomes the target.
            userList.forEach { user ->
                user.startDistance = user.endDistance
                user.endDistance = user.nextDistance
                Timber.e("onAnimationRepeat: lastDistance:${user.startDistance}  currentDistance:${user.endDistance} nextDistance:${user.nextDistance}")
            }

            // Rewrites each target relative to the local user, who is found by matching mobi_id
            // against the stored id; that user is pinned at 0, with speed set to MotionData.speed
            // times 3.6.
            userList.forEach {  user ->
                if (user.mobi_id == getPreference().getMobiId()) {
                    user.endDistance = 0F
                    user.speed = MotionData.speed * 3.6F

                }else{
                    // For example, endDistance 120 with MotionData.distance 100 gives 20, drawn
                    // 200 px right of centre. Speed is half the absolute change, so start 10 and
                    // end 20 gives 5.0.
                    user.endDistance = (user.endDistance - MotionData.distance).toFloat()
                    user.speed =  (Math.abs(user.endDistance - user.startDistance)/2).toDouble()
                }

            }

        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        userViewList.forEachIndexed { index, view ->
            val height = view.measuredHeight
            val width = view.measuredWidth
            val heightMetrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(heightMetrics)
            // Row centres are spaced 0.7 of a child height apart and centred on the display
            // height, not on this view's height. With a 2000 px display, 150 px children and 3
            // users, the first is (2000 - 315) / 2 = 842.5 and the next 947.5.
            val topY = (heightMetrics.heightPixels.toFloat() - (height * userList.size * 0.7)) / 2 + height * 0.7 * index
            userList[index].apply {
                // Linear interpolation across the segment: start 10, end 20 and currentValue 0.5
                // give 15 * 10 = 150 px.
                positionX = (startDistance + (endDistance - startDistance) * currentValue).times(moveUnit).toInt()
                positionY = topY.toInt()
            }
            view.layout(userList[index].positionX - width / 2, userList[index].positionY - height / 2, userList[index].positionX + width / 2, userList[index].positionY + height / 2)

            val widthMetrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(widthMetrics)
            // Shifting by half the display width puts distance 0, where the local user sits, at
            // the horizontal centre.
            view.translationX = (widthMetrics.widthPixels / 2).toFloat()
        }

        // Each line ends at its user's x and runs its full width to the left, trailing behind the
        // circle. It reads the positions written above, so the user views must be laid out first.
        tailViewList.forEachIndexed { index, view ->
            val bound = Rect()
            val height = view.measuredHeight
            val width = view.measuredWidth
            userList[index].apply {
                bound.set(
                    positionX - width,
                    positionY - height / 2,
                    positionX ,
                    positionY + height / 2
                )
                view.layout(bound.left, bound.top, bound.right, bound.bottom)
            }
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            view.translationX = (metrics.widthPixels / 2).toFloat()
        }


        // The dot follows the local user's computed position.
        miniCircleView?.let { view ->
            myUser?.let { boat ->
                val rect = Rect()
                val height = view.measuredHeight
                val width = view.measuredWidth
                rect.set(boat.positionX - width / 2, boat.positionY - height / 2, boat.positionX + width / 2, boat.positionY + height / 2)
                view.layout(rect.left, rect.top, rect.right, rect.bottom)
                val metrics = DisplayMetrics()
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
                view.translationX = (metrics.widthPixels / 2).toFloat()
            }
        }

    }

    /**
     * Children are measured with the incoming specs unchanged. Width is kept only for an EXACTLY
     * spec and is 0 otherwise; height falls back to the vertical padding when the spec is not
     * EXACTLY.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var widthResultSize = 0
        var heightResultSize = 0

        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - (paddingLeft + paddingRight) - 0
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {
            widthResultSize = widthSize + paddingLeft + paddingRight
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            heightResultSize = heightSize
        } else {
            heightResultSize = paddingTop + paddingBottom
        }
        Timber.e("$widthResultSize  $heightResultSize")
        setMeasuredDimension(widthResultSize, heightResultSize)
    }

    /**
     * Users are appended and then sorted by position. The views are created afterwards in that
     * sorted order, which keeps both view lists index-aligned with userList.
     */
    fun setBoat(list: List<RoomSync.User>) {
        userList.addAll(list)
        if (userList.size > 1) {
            userList.sortBy { it.position }
        }
        // The dot is added before any user view, so it is drawn beneath the lines and circles.
        miniCircleView = DotView(context).apply {
            layoutParams = LayoutParams(dip(60), dip(60))
            miniCircleView = this
            addView(miniCircleView)
        }
        userList.forEach { user ->
            StrokeLineView(context).apply {
                // The 10000 dp width lets the tail extend far past the left screen edge.
                layoutParams = LayoutParams(dip(10000), dip(10))
                if (user.mobi_id == getPreference().getMobiId()) {
                    lineColor = context.getColor(R.color.color_aqua)
                    // If no user matches the stored id, myUser stays null and the dot is never
                    // laid out.
                    myUser = user
                }else{
                    lineColor = context.getColor(R.color.color_tropaz)
                }
                addView(this)
                tailViewList.add(this)
            }
            MiniLightningCircleView(context).apply {
                layoutParams = LayoutParams(dip(50), dip(50))
                setUser(user)
                addView(this)
                userViewList.add(this)
            }

        }

    }
}
