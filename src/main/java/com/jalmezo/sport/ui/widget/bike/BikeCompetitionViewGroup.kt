/*
 * Lays out a race view in which each user gets a round marker and a long coloured trail on a
 * separate horizontal row, the marker placed between the user's start and end distance by
 * progress. setBoat fills users and adds child views in the same order, and onLayout pairs
 * users[i] with the i-th marker and i-th trail. The marker pass writes positionX and positionY
 * into each user and the trail pass then reads them, so that order must stay. A running animator
 * is cancelled on detach.
 */
package com.jalmezo.sport.ui.widget.bike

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
import com.garvefen.message.dip
import com.garvefen.result.data.response.RoomSync
import com.garvefen.sport.ui.widget.MiniLightningCircleView
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import app.sport.controls.DotView
import app.sport.controls.StrokeLineView
import app.ui.bike.BikeCompetitionStarter
import app.ui.bike.CompetitionRepeatListener

class BikeCompetitionViewGroup(context: Context, attributeSet: AttributeSet?) :
    ViewGroup(context, attributeSet, 0) {
    var animator: ValueAnimator?=null
    /**
     * Read by onLayout: at 0 each marker sits at startDistance, at 1 at endDistance.
     */
    @JvmField var progress = 0.0f
    var miniCircleView: DotView?=null
    val interpolator: Interpolator = LinearInterpolator()
    @JvmField val users = mutableListOf<RoomSync.User>()
    private val circleViews = mutableListOf<View>()
    private val userViews = mutableListOf<View>()
    /**
     * Multiplies distances into pixels before the half-screen shift.
     */
    private val positionScale = 10

    init {
        post(BikeCompetitionStarter(this))
    }
    val animatorListener: Animator.AnimatorListener = CompetitionRepeatListener(this)

    private fun screenWidthPixels(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    private fun screenHeightPixels(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }
  
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A ValueAnimator keeps ticking after its view leaves the window unless cancelled.
        animator?.apply {
            if(isRunning) cancel()
        }
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var i = 0
        for (circleView in circleViews) {
            val ch = circleView.measuredHeight
            val cw = circleView.measuredWidth
            // Rows are 0.7 × marker height apart and the block is centred vertically. Example:
            // height 150 and 4 users give a 105 px step and 420 px block; on a 2000 px screen row
            // 0 starts at 790, row 1 at 895.
            val startY = (screenHeightPixels().toFloat() - (ch * 0.7) * users.size) / 2 + ch * 0.7 * i
            val user = users[i]
            // Example: start 100, end 200, progress 0.5 gives (100 + 100 × 0.5) × 10 = 1500 px.
            user.positionX =
                ((user.startDistance + (user.endDistance - user.startDistance) * progress) * positionScale).toInt()
            user.positionY = startY.toInt()
            circleView.layout(
                user.positionX - cw / 2, user.positionY - ch / 2,
                user.positionX + cw / 2, user.positionY + ch / 2
            )
            // Shifts every marker right by half the screen width, so distance 0 appears at the
            // horizontal centre.
            circleView.translationX = (screenWidthPixels() / 2).toFloat()

            i++
        }
        i = 0
        // Each trail ends at its marker's centre and extends its full width to the left, behind
        // the marker.
        for (userView in userViews) {
            val ch = userView.measuredHeight
            val cw = userView.measuredWidth
            val user = users[i]
            i++
            userView.layout(
                user.positionX - cw,
                user.positionY - ch / 2,
                user.positionX,
                user.positionY + ch / 2
            )
            userView.translationX = (screenWidthPixels() / 2).toFloat()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured with this group's own specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var widthSize = 0
        var heightSize = 0

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 宽度的内容总和
        val width = MeasureSpec.getSize(widthMeasureSpec) - (paddingLeft + paddingRight)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Only an exact width is honoured; any other mode measures 0 wide.
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = width + paddingRight + paddingLeft
        } else {
            widthSize = 0
        }

        // An exact height is used as is; otherwise only the vertical padding is kept.
        if (heightMode == MeasureSpec.EXACTLY) {
            // match或者EXACTLY
            heightSize = height
        } else {
            // wrapContent 只保留内边距
            heightSize = 0 + paddingTop + paddingBottom
        }

        // 设置自己的宽度和高度
        setMeasuredDimension(widthSize, heightSize)
    }


    fun setBoat(list: List<RoomSync.User>) {
        users.addAll(list)
        // Sorted ascending by position, so the lowest position takes the top row.
        if (users.size > 1) {
            users.sortWith(PositionComparator())
        }
        val miniCircle = DotView(context)
        miniCircle.layoutParams =
            LayoutParams(miniCircle.dip(60), miniCircle.dip(60))
        addView(miniCircle)
        miniCircleView = miniCircle
        users.forEach { user ->
            val miniWay = StrokeLineView(context)
            miniWay.layoutParams =
                LayoutParams(miniWay.dip(10000), miniWay.dip(10))
            miniWay.lineColor =
                if (user.mobi_id == getPreference().currentMobiId()) miniWay.context.getColor(
                    R.color.color_aqua
                ) else miniWay.context.getColor(R.color.color_tropaz)
            addView(miniWay)
            userViews.add(miniWay)


            val miniCircle = MiniLightningCircleView(context)
            miniCircle.layoutParams =
                LayoutParams(miniCircle.dip(50), miniCircle.dip(50))
            miniCircle.setUser(user)
            addView(miniCircle)
            circleViews.add(miniCircle)
        }
    }

    /**
     * Orders users by position, smallest first.
     */
    class PositionComparator : Comparator<RoomSync.User> {
        override fun compare(o1: RoomSync.User, o2: RoomSync.User): Int {
            return compareValues(o1.position, o2.position)
        }
    }
}
