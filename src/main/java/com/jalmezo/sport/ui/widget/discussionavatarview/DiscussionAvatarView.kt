/*
 * Lays out a row of round avatar images that overlap sideways, each one after the first shifted by
 * a space fraction of its width. Styled attributes set the avatar radius, the overlap, the count,
 * the frame and the stacking order. setData inflates one ImageView per URL and hands it to
 * loadImage. onMeasure forces each child into a square of twice the radius and adds up the
 * overlapped width. onLayout places the children with the same arithmetic, so the measured width
 * and the laid-out width agree.
 */
package com.jalmezo.sport.ui.widget.discussionavatarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import sport.glide.ImageLoaderKt.loadImage
import com.garvefen.base.ext.dp
import com.jalmezo.sport.R

class DiscussionAvatarView(context: Context,
                           attributeSet: AttributeSet?
) : ViewGroup(context, attributeSet, 0) {

    private val inflater = LayoutInflater.from(context)
    private var space: Float
    private var maxCount: Int
    private var isLastComplete: Boolean
    private var isShowFrame: Boolean
    /**
     * Avatar radius in pixels after the dp conversion; onMeasure sizes each child to twice this
     * value.
     */
    private var imgRadius: Int
    private val frameColor : Int

    init {
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.DiscussionAvatarView)
        val radius = typeArray.getInteger(R.styleable.DiscussionAvatarView_radius, 13)
        space = typeArray.getFloat(R.styleable.DiscussionAvatarView_space, 0.5f)
        maxCount = typeArray.getInteger(R.styleable.DiscussionAvatarView_maxCount, 6)
        isLastComplete = typeArray.getBoolean(R.styleable.DiscussionAvatarView_isLastComplete, true)
        typeArray.getBoolean(R.styleable.DiscussionAvatarView_isShowAnimation, true)
        isShowFrame = typeArray.getBoolean(R.styleable.DiscussionAvatarView_isShowFrame, true)
        frameColor = typeArray.getColor(R.styleable.DiscussionAvatarView_frameColor, Color.WHITE)
        imgRadius = radius.dp
        typeArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val size = childCount
        var leftW = 0
        var rightW = 0
        // Children overlap: each one after the first only advances by a `space` fraction of its width
        for (index in 0 until  size){
            // When isLastComplete is false, children are visited in reverse. setData also reversed
            // the list, so list[0] still lands leftmost, but it is now the last child drawn and
            // sits on top, fully visible, instead of the final item.
            val childView = if (isLastComplete) {
                this.getChildAt(index)
            } else {
                val childIndex = size - index - 1
                this.getChildAt(childIndex)
            }
            val measureWidth = childView.measuredWidth
            val measureHeight = childView.measuredHeight
            if (index == 0){
                rightW += measureWidth
            }else{
                // For example, 52 px children with space 0.5 get the bounds 0–52, 26–78 and
                // 52–104; toInt truncates the fraction at each step.
                rightW = (measureWidth * space + rightW).toInt()
            }
            childView.layout(leftW, 0, rightW, measureHeight)
            leftW = (measureWidth * space + leftW).toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        var width = 0
        val size = this.childCount

        for (index in 0 until  size){
            val childView = this.getChildAt(index)
            val layoutParam: ViewGroup.LayoutParams = childView.layoutParams
            layoutParam.width = imgRadius * 2
            layoutParam.height = imgRadius * 2
            childView.layoutParams = layoutParam
            this.measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            val measureWidth = childView.measuredWidth
            val measureHeight = childView.measuredHeight

            // Only the first maxCount children add width, and setData sets maxCount to the list
            // size so every avatar it adds is counted. Three 52 px children at space 0.5 give 52 +
            // 26 + 26 = 104.
            when(index < maxCount){
                true -> when(index){
                    0 -> width += measureWidth
                    else -> width = (measureWidth * space + width).toInt()
                }
                false -> Unit
            }
            if (height < measureHeight){
                height = measureHeight
            }
        }

        // An EXACTLY spec takes its own size; any other mode, AT_MOST included, uses the content
        // size without clamping it to the spec.
        val realWidth = if (widthMode == MeasureSpec.EXACTLY) viewWidth else width
        val realHeight = if (heightMode == MeasureSpec.EXACTLY) viewHeight else height
        setMeasuredDimension(realWidth, realHeight)
    }

    fun setData(list: List<String>?){
        // A null list leaves the current avatars in place, while an empty list removes them all.
        if (list == null) {
            return
        } else {
            removeAllViews()
            val listItemCount = list.size
            maxCount = listItemCount
            for (index in 0 until listItemCount) {
                // Inflated against this parent without attaching, so the XML layout params are
                // parsed, then added explicitly below.
                val imageView = inflater.inflate(R.layout.avatar, this, false) as ImageView
                val url: String
                if (isLastComplete) {
                    url = list[index]
                } else {
                    val index = listItemCount - index - 1
                    url = list[index]
                }
                loadImage(context, url, imageView, isShowFrame, frameColor)

                addView(imageView)
            }
        }
    }
}
