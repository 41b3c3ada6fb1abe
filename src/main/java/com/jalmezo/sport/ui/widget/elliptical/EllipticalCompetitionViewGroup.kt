/*
 * Draws a race of rockets, one row per user. setBoat stores the users sorted by position and adds
 * a dot view, then a tail line and a looping Lottie rocket for each user. onLayout places each
 * rocket and tail at a point between the user's start and end distance, chosen by progress, and
 * writes that point back into the User. It also centers the dot on the current user. A starter is
 * posted at construction, and a reset listener is kept for the animator; both are given this view.
 */
package com.jalmezo.sport.ui.widget.elliptical

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.sport.controls.DotView
import app.sport.effects.EllipticalCompetitionStarter
import app.sport.effects.EllipticalRoundResetListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.garvefen.base.ext.getDp
import com.garvefen.result.data.response.RoomSync.User
import com.garvefen.sport.ui.widget.TailFireLineView
import com.jalmezo.base.ext.preference
import com.jalmezo.sport.R

class EllipticalCompetitionViewGroup(context: Context, attributeSet: AttributeSet?) :
    ViewGroup(context, attributeSet) {

    /**
     * Fraction of the way from each user's startDistance to endDistance; onLayout reads it, so a
     * new value shows only after the next layout pass.
     */
    @JvmField var progress = 0F
    val interpolator: Interpolator = LinearInterpolator()
    @JvmField val users = mutableListOf<User>()
    var animator: ValueAnimator? = null
    private val rocketViews = mutableListOf<View>()
    private val tailViews = mutableListOf<View>()
    private var currentUser: User? = null
    /**
     * Multiplier that turns a user's distance values into horizontal pixels in onLayout.
     */
    private val positionScale = 10
    /**
     * Created by setBoat and laid over the current user's rocket; until then it is null and
     * onLayout skips it.
     */
    var miniCircleView: DotView? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops an animator that is still running so it does not keep driving a view that has left
        // the window.
        if (animator?.isRunning == true)
            animator?.cancel()
    }

    init {
        // Posting defers the starter until the view's message queue runs it, instead of running it
        // inside the constructor.
        post(EllipticalCompetitionStarter(this))
    }

    val animatorListener: Animator.AnimatorListener = EllipticalRoundResetListener(this)

    /** 当前屏幕的显示尺寸 */
    private fun displayMetrics(): DisplayMetrics {
        // Uses the whole display's size, not this view's bounds, so the placement in onLayout is
        // relative to the screen.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    /**
     *
     * 火箭的位置用两个数值，一个是相对于原点的距离X，另一个是X轴的坐标Y。
     *
     * 不同的火箭坐标Y是不一样的
     * 同一个火箭坐标Y是相同的。
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rocketViews.forEachIndexed { i, view ->
            val bottom = view.measuredHeight
            val right = view.measuredWidth

            val screenHeight = displayMetrics().heightPixels
            // Rows are spaced by 70% of the rocket height, so neighbours overlap, and the stack is
            // centered on the screen height. Example: height 300, three users and screen 1920 give
            // a stack of 630, an offset of 645 and row centers 645, 855 and 1065.
            val positionY = (bottom * 0.7 * i) + ((screenHeight - 0.7 * bottom * users.size) / 2)
            // Indexing users by view index works because setBoat sorts the users before it creates
            // the views in the same order.
            val user = users[i]
            // Example: start 10, end 30 and progress 0.5 give (10 + 20 × 0.5) × 10 = 200 px.
            val positionX =
                (user.startDistance + (user.endDistance - user.startDistance) * progress) * positionScale

            // The rounded position is stored on the User so the tail and dot loops below can reuse
            // it.
            user.positionX = positionX.toInt()
            user.positionY = (positionY).toInt()
            view.layout(
                user.positionX - right / 2,
                user.positionY - bottom / 2,
                user.positionX + right / 2,
                user.positionY + bottom / 2
            )

            // Shifts the drawn rocket right by half the screen width, on top of its layout
            // position.
            view.translationX = (displayMetrics().widthPixels / 2).toFloat()
        }

        tailViews.forEachIndexed { i, view ->
            val bottom = view.measuredHeight
            val right = view.measuredWidth

            val user = users[i]
            // The tail's right edge sits at the rocket's center and the tail extends left,
            // centered vertically on the same row.
            view.layout(
                user.positionX - right,
                user.positionY - bottom / 2,
                user.positionX,
                user.positionY + bottom / 2
            )

            view.translationX = (displayMetrics().widthPixels / 2).toFloat()
        }

        miniCircleView?.let {
            // If no user matches the stored id, the dot is not laid out.
            currentUser?.let { user ->
                val bottom = it.measuredHeight
                val right = it.measuredWidth

                it.layout(
                    user.positionX - right / 2,
                    user.positionY - bottom / 2,
                    user.positionX + right / 2,
                    user.positionY + bottom / 2
                )

                it.translationX = (displayMetrics().widthPixels / 2).toFloat()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children get the parent's specs unchanged. Width is the given size only under EXACTLY,
        // else 0; height is the given size under EXACTLY, else only the vertical padding.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        var w = 0
        var h = 0

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - (paddingLeft + paddingRight)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {
            w = widthSize + paddingLeft + paddingRight
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            h = paddingTop + h + paddingBottom
        } else {
            h = heightSize
        }
        setMeasuredDimension(w, h)
    }

    fun setBoat(list: List<User>) {
        // Users are appended, not replaced, and sorted by ascending position before any views are
        // created.
        this.users.addAll(list)
        if (this.users.size > 1) {
            this.users.sortWith(PositionComparator())
        }
        // 当前人的圆点展示
        miniCircleView = DotView(context).apply {
            layoutParams = LayoutParams(getDp(60), getDp(60))
        }.also {
            addView(it)
        }
        this@EllipticalCompetitionViewGroup.users.forEach { user ->
            val tailView = TailFireLineView(context).apply {
                // Fixed 10,000 dp width; onLayout uses the measured width so that the tail ends at
                // the rocket's center.
                layoutParams = LayoutParams(getDp(10_000), LayoutParams.WRAP_CONTENT)
                // The stored user id decides which tail gets the highlight color.
                if (user.mobi_id == preference.mobiId) {
                    paintColor(context.getColor(R.color.color_aqua))
                } else paintColor(context.getColor(R.color.color_tropaz))
                setUser(user)
            }
            addView(tailView)
            tailViews.add(tailView)

            val rocketView = LottieAnimationView(context).apply {
                // This size is replaced just below: 120 dp for the user whose id matches the
                // stored one, 110 dp for the others.
                layoutParams = LayoutParams(getDp(160), getDp(160))
                // The file is chosen by the user's position; for example, position 2 loads
                // rocket2.json.
                setAnimation("rocket${user.position}.json")
                if (user.mobi_id == preference.mobiId) {
                    // If several users match the stored id, the last one in sorted order becomes
                    // currentUser.
                    currentUser = user
                    // 自己的比较大
                    layoutParams = LayoutParams(getDp(120), getDp(120))
                } else {
                    layoutParams = LayoutParams(getDp(110), getDp(110))
                }
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
            addView(rocketView)
            rocketViews.add(rocketView)
        }
    }
}
