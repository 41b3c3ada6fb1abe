/*
 * Shows a list of strings as a vertical scroll wheel with one highlighted middle row. setList pads
 * the list with paddingCount blank rows on each side and builds one TextView per entry. The first
 * createView call measures the row height once and sizes the view to visibleCount rows. Scroll
 * changes recolor the row under the middle line, and the background draws two guide lines around
 * that row. Releasing a touch posts mScrollerTask after scrollCheckDelay. The row math in
 * onScrollChanged divides by itemHeight, which stays 0 until setList creates the first row.
 */
package com.jalmezo.sport.customview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.wheel.scroll.ScrollSnapTask
import com.garvefen.base.ext.dp
import com.garvefen.base.ext.sp
import com.jalmezo.sport.R

//Vertical Scroll Wheel Chooser
//竖直方向的滚轮选择器
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ScrollView(context, attrs, 0) {
    /**
     * Holds the caller's strings plus paddingCount blank entries at each end; child i of container
     * shows items[i].
     */
    private val items = mutableListOf<String>()

    /**
     * Returns the top and bottom Y of the middle slot, paddingCount rows down; with itemHeight 40
     * and paddingCount 2 that is [80, 120].
     */
    private fun getSelectedBounds(): IntArray {
        //get The Selected Bounds
        //获取中间选中区域的上下Y坐标
        return intArrayOf(
            itemHeight * paddingCount,//上边Y坐标
            itemHeight * (paddingCount + 1)//下边Y坐标
        )

    }

    private var container: LinearLayout//必须要有个容器(填充控件进去)
    /**
     * Read by setList and getSelectedBounds; changing it after setList leaves the existing padding
     * rows and view heights as they were.
     */
    @JvmField var paddingCount = 2//上下padding item number
    /**
     * Stays zero until createView measures the first row; all row math then treats every row as
     * this height.
     */
    @JvmField var itemHeight: Int = 0//item height
    var paint: Paint? = null//边框(圈)画笔
    var viewWidth: Int = 0//View width //View宽度
    lateinit var mScrollerTask: Runnable
    @JvmField var scrollCheckDelay: Long = 50//Positioning工作间隔时长
    /**
     * Stays -1 until setList sets it to paddingCount * 2 + 1, which createView then uses for the
     * heights.
     */
    private var visibleCount = -1//Count visible
    @JvmField var lastScrollY: Int = 0//Last positioned Y
    //上一次定位的Y
    @JvmField var selectedIndex = 2//index of selected
    //选中第几个
    private var chooseColor = Color.GRAY//choose text color
    private var unChooseColor = Color.RED//Unselected text color
    private var textSize = 10f.sp//Text Size
    @JvmField var wheelSelectedListener: WheelSelectedListener? = null

    init {
        container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        addView(container)
        // Attribute values are read into locals before recycle() and then replace the field
        // defaults, so colors and size always come from the attributes or their fallbacks.
        context.obtainStyledAttributes(attrs, R.styleable.sport_user_base_WheelView).apply {
            val chooseColor1 = getColor(R.styleable.sport_user_base_WheelView_chooseColor, Color.GRAY)
            val unChooseColor1 = getColor(R.styleable.sport_user_base_WheelView_unChooseColor, Color.GREEN)
            val textSize1 = getDimension(R.styleable.sport_user_base_WheelView_textViewSize, 10f.sp)
            recycle()
            chooseColor = chooseColor1
            unChooseColor = unChooseColor1
            textSize = textSize1
        }
        mScrollerTask = ScrollSnapTask(this)
    }

    fun setList(list: List<String>) {
        items.clear()
        items.addAll(list)
        //padding添加到items的前后，以至于能垂直滚动到第一个又居中(其实是为了对齐选中项)
        (0 until paddingCount).forEach {
            // Each pass adds one blank at the front and one at the end, so with paddingCount 2 the
            // list ["a","b"] becomes ["", "", "a", "b", "", ""].
            items.add(0, "")
            items.add("")
        }
        // calculate visibleCount:
        // visible Item count will be odd number   (parity)
        // 计算展示的item数量(根据paddingCount算出来的):
        // 可见ItemCount将永远是单数
        visibleCount = paddingCount * 2 + 1
        container.removeAllViews()
        items.forEach {
            container.addView(createView(it))
        }
    }


    //scrolled Listener method
    //竖直方向滑动监听：最接近中间线的item会被高亮
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Below, scrollY is rounded to the nearest row and paddingCount is added to get the child
        // under the middle line; with itemHeight 40 and paddingCount 2, t = 100 gives 4 and t =
        // 105 gives 5.
        super.onScrollChanged(l, t, oldl, oldt)
        // t is scrollY:
        var scrollSize = if (t % itemHeight == 0 || t % itemHeight <= itemHeight / 2) {
            // 中间线以上的T区域
            // middle line above the T-area
            t / itemHeight + paddingCount
        } else {
            // 中间线以下的T区域
            // middle line below the T-area
            t / itemHeight + paddingCount + 1
        }
        // Every child is cast to TextView, which holds because setList only adds views from
        // createView; at most one child is highlighted and all others are reset.
        for (i in 0 until container.childCount) {
            if (scrollSize == i) {
                val textView = container.getChildAt(i) as TextView
                textView.setTextColor(chooseColor)
                textView.paint.isFakeBoldText = true
            } else {
                (container.getChildAt(i) as TextView).let { textView ->
                    textView.setTextColor(unChooseColor)
                    textView.paint.isFakeBoldText = false
                }
            }
        }
    }

    fun setSelectedPosition(age: Int) {
        // indexOf gives -1 when the value is not in the list.
        val startIndex = items.indexOf(age.toString())
        // The amount subtracted depends on whether the value is above 2000: "1990" found at index
        // 10 gives 9, while "2005" at index 25 gives 23.
        selectedIndex = if (age > 2000) {
            startIndex - 2
        } else {
            startIndex - 1
        }
        // Posted to the message queue, so it runs after the current call returns; smoothScrollBy
        // is relative, so the distance adds to the current scrollY rather than setting it.
        post {
            smoothScrollBy(0, selectedIndex * this@WheelView.itemHeight)
        }

    }

    fun setWheelSelectedListener(wheelSelectedListener: WheelSelectedListener) {
        this.wheelSelectedListener = wheelSelectedListener
    }


    @SuppressLint("NewApi")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        // The overriding setBackgroundDrawable ignores its argument, so passing null here rebuilds
        // the guide-line background for the new width.
        setBackgroundDrawable(null)

    }

    @SuppressLint("Recycle")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Only the release is handled: lastScrollY keeps the scroll position at that instant and
        // mScrollerTask runs scrollCheckDelay ms later, while the event still goes on to
        // ScrollView for normal scrolling.
        if (ev!!.action == MotionEvent.ACTION_UP) {
            lastScrollY = scrollY
            postDelayed(mScrollerTask, scrollCheckDelay)
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Ignores the drawable passed in and always installs the guide-line drawable instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setBackgroundDrawable(d: Drawable?) {
        // Falls back to the display width while no size is known, which needs the context to be an
        // Activity or the cast throws.
        if (viewWidth == 0) {
            viewWidth = (context as Activity).windowManager.defaultDisplay.width
        }
        // The paint is created once, colored with chooseColor and 2dp wide, and shared by every
        // background built later.
        if (paint == null) {
            paint = Paint()
            paint?.apply {
                this.color = chooseColor
                strokeWidth = 2f.dp
            }
        }
        // Draws two lines across the middle two thirds of the width at the selection bounds; with
        // viewWidth 600 they span x 100 to 500. Values are read at draw time, so later changes to
        // viewWidth or itemHeight show on the next draw.
        val background = object : Drawable() {
            override fun draw(canvas: Canvas) {
                canvas.drawLine(
                    viewWidth * 1 / 6.toFloat(),
                    getSelectedBounds()[0].toFloat(),
                    viewWidth * 5 / 6.toFloat(),
                    getSelectedBounds()[0].toFloat(),
                    paint!!
                )
                canvas.drawLine(
                    viewWidth * 1 / 6.toFloat(),
                    getSelectedBounds()[1].toFloat(),
                    viewWidth * 5 / 6.toFloat(),
                    getSelectedBounds()[1].toFloat(),
                    paint!!
                )

            }

            override fun setAlpha(alpha: Int) {

            }

            override fun setColorFilter(cf: ColorFilter?) {

            }

            override fun getOpacity(): Int {
                return 0
            }

        }
        super.setBackgroundDrawable(background)
    }


    private fun createView(item: String): TextView {
        return TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            isSingleLine = true
            textSize = this@WheelView.textSize
            text = item
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            val padding = 3.dp
            setPadding(padding, padding, padding, padding)
            // Only the first created row is measured, and that row is blank when paddingCount is
            // above 0; with unspecified width and a large AT_MOST height, its measured height
            // becomes itemHeight for all rows.
            if (this@WheelView.itemHeight == 0) {
                measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
                )
                this@WheelView.itemHeight = measuredHeight
                // Needs both the container and this view to already have layout params; with
                // itemHeight 40 and visibleCount 5 both get 200 px.
                container.layoutParams.let {
                    it.width = LinearLayout.LayoutParams.MATCH_PARENT
                    //设置容器高度，确保所有item都可显示
                    it.height = this@WheelView.itemHeight * visibleCount
                    this@WheelView.layoutParams.height = this@WheelView.itemHeight * visibleCount
                }
            }
        }
    }


    /**
     * Single-method interface, so a Kotlin lambda can be passed to setWheelSelectedListener.
     */
    fun interface WheelSelectedListener {
        //Selected callback
        //选中回调
        fun onSelected(selectedIndex: Int)

    }

}
