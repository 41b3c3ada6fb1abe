/*
 * Lays out a rowing race view. For each user it adds a tail-line view and a looping Lottie boat
 * animation, plus one lightning circle that follows the local user's boat. setBoat must run before
 * layout matters: it sorts users by position and then creates child views in that order, so each
 * boat and line view's index matches its entry in users. onLayout places every boat on its own
 * horizontal lane, takes its x from the user's start and end distance blended by the public
 * progress field, and pins each line and the circle to that point. A runnable is posted at
 * construction, and a running animator is cancelled when the view leaves the window.
 */
package com.jalmezo.sport.ui.widget.rowing

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieAnimationView
import com.garvefen.base.ext.getDp
import com.garvefen.result.data.response.RoomSync.User
import com.garvefen.sport.ui.widget.MiniLightningCircleView
import com.garvefen.sport.ui.widget.TailFireLineView
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import app.sport.rowing.RowingAnimationStarter
import app.sport.rowing.RowingRoundResetListener

class RowingCompetitionViewGroup(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs, 0) {
    /**
     * Blend factor between each user's start and end distance in onLayout: at 0 every boat sits at
     * its startDistance, at 1 at its endDistance.
     */
    @JvmField var progress = 0f
    var animator: ValueAnimator? = null
    val interpolator: Interpolator = LinearInterpolator()
    /**
     * Kept sorted by position by setBoat; index i lines up with boatAnimViews[i] and
     * fireLineViews[i].
     */
    @JvmField val users = mutableListOf<User>()

    var miniCircleView: MiniLightningCircleView? = null

    val boatAnimViews = mutableListOf<LottieAnimationView>()
    private val fireLineViews = mutableListOf<View>()

    /**
     * The user whose mobi_id equals the stored preference mobiId; it stays null when none match,
     * and then the circle view is never laid out.
     */
    var myUser: User? = null

    // multiplier turning a user's distance into a horizontal position
    private val positionScale = 10

    init {
        // post defers the runnable past construction, so animatorListener, which is declared below
        // and initialised after this block, is already set when the runnable runs.
        post(RowingAnimationStarter(this))
    }

    val animatorListener: Animator.AnimatorListener = RowingRoundResetListener(this)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a running animator is cancelled; a null or finished one is left alone.
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        boatAnimViews.forEachIndexed { index, lottie ->
            val lottieHeight = lottie.measuredHeight
            // Each boat is centred on its user's point, but its box is as wide as this whole
            // group, not its own measured width.
            val lottieWith = width

            // dynamic layout positions for boats
            val levelSpace: Double = lottieHeight * 0.7
            // top margin that centres all boats vertically on the screen
            val descMargin =
                (windowMetrics().heightPixels.toFloat() - (users.size * levelSpace)) / 2
            // Lane centre example: with a screen height of 2000 px, a boat height of 330 px and 3
            // users, levelSpace is 231 and descMargin is (2000 - 693) / 2 = 653.5, so the lanes
            // sit at 653, 884 and 1115.
            val lt = descMargin + levelSpace * index

            // This relies on users and boatAnimViews having the same length and order, as setBoat
            // builds them.
            val user = users[index]
            // Example: startDistance 20, endDistance 40 and progress 0.5 give (20 + 20 * 0.5) * 10
            // = 300 px. The result is stored on the user so the line and circle loops below reuse
            // it.
            user.positionX =
                ((user.startDistance + (user.endDistance - user.startDistance) * progress) * positionScale).toInt()
            user.positionY = lt.toInt()
            lottie.layout(
                user.positionX - lottieWith / 2,
                user.positionY - lottieHeight / 2,
                user.positionX + lottieWith / 2,
                user.positionY + lottieHeight / 2
            )
            // Positions are computed from zero. Shifting every child right by half the screen
            // width makes a position of 0 appear at the screen centre.
            lottie.translationX = (windowMetrics().widthPixels / 2).toFloat()
        }
        // dynamic layout positions for line
        fireLineViews.forEachIndexed { index, lineView ->
            val mLHeight = lineView.measuredHeight
            val mlWith = lineView.measuredWidth
            val user = users[index]
            // The line ends at the boat's centre and extends its measured width to the left, so it
            // trails behind the boat.
            lineView.layout(
                user.positionX - mlWith,
                user.positionY - mLHeight / 2,
                user.positionX,
                user.positionY + mLHeight / 2
            )
            // The line gets the same half-screen shift so it stays attached to its boat.
            lineView.translationX = (windowMetrics().widthPixels / 2).toFloat()
        }
        // dynamic layout positions for my boat
        miniCircleView?.let {
            // The circle is laid out only once setBoat has found the local user. It shares that
            // boat's centre and the same shift.
            myUser?.let { user ->
                val mlHeight = it.measuredHeight
                val mlWith = it.measuredWidth
                it.layout(
                    user.positionX - mlWith / 2,
                    user.positionY - mlHeight / 2,
                    user.positionX + mlWith / 2,
                    user.positionY + mlHeight / 2
                )
                it.translationX = (windowMetrics().widthPixels / 2).toFloat()
            }
        }
    }

    // current display metrics of the window
    private fun windowMetrics(): DisplayMetrics {
        // New metrics are built on every call, and onLayout calls this once or twice per child.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    @SuppressLint("LogNotTimber")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured first so that onLayout can read their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        var widthSize = 0
        var heightSize = 0

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val sizeWidthBetweenPadding = sizeWidth - (paddingLeft + paddingRight)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {
            // Under EXACTLY the padding removed above is added back, so the width equals the spec
            // size. For example, 1080 with 16 px padding on each side gives 1048 + 32 = 1080. In
            // any other mode the width stays 0.
            widthSize += sizeWidthBetweenPadding + paddingRight + paddingLeft
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize += sizeHeight
        } else {
            // Without an exact height only the vertical padding is reported, and the children's
            // heights are ignored.
            heightSize += paddingTop + paddingBottom
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    fun setBoat(list: List<User>) {
        // The sort runs before any child is created, which fixes the order the views are built in.
        users.addAll(list)
        if (users.size > 1) {
            users.sortWith(PositionComparator())
        }

        // The circle is added first, so the lines and boats added later draw on top of it.
        miniCircleView = MiniLightningCircleView(context)
        miniCircleView?.layoutParams = LayoutParams(getDp(80), getDp(80))
        addView(miniCircleView)

        users.forEach {
            // line view
            val lineView = TailFireLineView(context)
            lineView.layoutParams = LayoutParams(getDp(10000), LayoutParams.WRAP_CONTENT)
            // The local user's line is aqua and every other line is tropaz.
            lineView.paintColor(if (it.mobi_id == getPreference().mobiId) lineView.context.getColor(
                R.color.color_aqua
            ) else (lineView.context.getColor(R.color.color_tropaz)))
            lineView.setUser(it)
            addView(lineView)
            fireLineViews.add(lineView)
            // boat anim view
            val lottie = LottieAnimationView(context)
            // Each position loads its own asset; for example, position 2 loads boat2.json.
            lottie.setAnimation("boat${it.position}.json")
            Log.e("setBoat", "${it.position}")
            // The local user's boat is 120 dp square against 110 dp for the others, and that user
            // becomes myUser. If several users match, the last one wins.
            if (it.mobi_id == getPreference().mobiId) {
                myUser = it
                lottie.layoutParams = LayoutParams(getDp(120), getDp(120))
            } else {
                lottie.layoutParams = LayoutParams(getDp(110), getDp(110))
            }
            // These loop forever, independent of the progress animator.
            lottie.repeatCount = ValueAnimator.INFINITE
            lottie.playAnimation()
            addView(lottie)
            boatAnimViews.add(lottie)
        }
    }

    /**
     * Orders users by position, ascending.
     */
    private class PositionComparator : Comparator<User> {
        override fun compare(o1: User, o2: User) =
            compareValues(o1.position, o2.position)
    }
}
