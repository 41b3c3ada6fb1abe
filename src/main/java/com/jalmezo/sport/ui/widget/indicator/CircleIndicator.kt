/*
 * Draws a row of dots, one per step, with one selected dot in its own size and color. The count,
 * the selected index, the diameters, the spacing and the colors all come from a StyleConfig.
 * onMeasure turns the config into radii and the view size, and onDraw uses those radii. Nothing is
 * laid out or drawn by this code unless the config's width is above 1.
 */
package com.jalmezo.sport.ui.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.sport.style.StyleConfig
import com.garvefen.mobi.device.tools.isNotNull

class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0){
    /**
     * Set only in onMeasure: half of defaultPaddingTop for normal dots and half of
     * defaultPaddingRight for the selected dot. mMaxRadius is the larger one and is the shared
     * center y.
     */
    var mNormalRadius = 0
    var mSelectedRadius = 0
    var mMaxRadius = 0
    var config: StyleConfig? = StyleConfig()
    private var paint: Paint? = null

    init {
        val newPaint = Paint()
        newPaint.isAntiAlias = true
        // init runs after the property initializers above, so config already holds the default
        // StyleConfig here.
        newPaint.color = config!!.colorPrimary
        paint = newPaint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        config.isNotNull {styleConfig->
            styleConfig.also {tmpConfig ->
                if (tmpConfig.width > 1) {
                    var offset = 0f
                    for (i in 0 until tmpConfig.width ){
                        paint!!.color =
                                if (i == tmpConfig.height) tmpConfig.colorShadow else tmpConfig.colorPrimary
                        // Example with width 3, height 1, top 10, right 16, left 4: the centers
                        // are 5, 22 and 39, because offset grows by each dot's diameter plus
                        // defaultPaddingLeft.
                        val cX = offset + if (i == tmpConfig.height) mSelectedRadius else mNormalRadius
                        val cY = mMaxRadius
                        canvas.drawCircle(
                                cX.toFloat(),
                                cY.toFloat(),
                                if (i == tmpConfig.height) mSelectedRadius.toFloat() else mNormalRadius.toFloat(),
                                paint!!
                        )
                        offset += ((if (i == tmpConfig.height) tmpConfig.defaultPaddingRight else tmpConfig.defaultPaddingTop) + tmpConfig.defaultPaddingLeft).toFloat()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        config.isNotNull {styleConfig->
            styleConfig.also { tmpConfig ->
                if (tmpConfig.width > 1) {
                    mNormalRadius = tmpConfig.defaultPaddingTop / 2
                    mSelectedRadius = tmpConfig.defaultPaddingRight / 2
                    mMaxRadius = if (mSelectedRadius < mNormalRadius) mNormalRadius else mSelectedRadius
                    // The width is the gaps plus all diameters, so the numbers above give
                    // 4*2+16+10*2=44, the last dot's right edge. The height is the larger
                    // diameter, 16.
                    setMeasuredDimension(
                            tmpConfig.defaultPaddingLeft * (tmpConfig.width - 1) + tmpConfig.defaultPaddingRight + tmpConfig.defaultPaddingTop * (tmpConfig.width - 1),
                            if (tmpConfig.defaultPaddingTop < tmpConfig.defaultPaddingRight) tmpConfig.defaultPaddingRight else tmpConfig.defaultPaddingTop
                    )
                }
            }
        }
    }

    fun setIndicatorConfig(config: StyleConfig) {
        this.config = config
        paint?.let {
            it.isAntiAlias = true
            it.color = config.colorPrimary
        }
        // invalidate only redraws, so the radii and size keep their old values until onMeasure
        // runs again.
        invalidate()
    }

    fun getIndicatorView(): View = this

}
