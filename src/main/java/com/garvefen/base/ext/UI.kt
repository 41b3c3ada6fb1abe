/*
 * Builds GradientDrawable, RotateDrawable, ScaleDrawable and LayerDrawable backgrounds in code,
 * styles joined text with a colour and size span for each segment, and adds small View, TextView,
 * ImageView, number and Glide helpers. Every drawable builder returns a new drawable. Some
 * builders take colour resource ids and resolve them through the receiver Context, the View's
 * context or BaseApplication.instance(). Others take ready colour ints, so callers must pass the
 * kind each parameter expects. Several builders are composed: trainingProgressLayer stacks
 * rectangleShape and rectangleShape2, shareHint wraps share, and the text helpers compute span
 * ranges with getLength before applying them through setColorSpan and setSizeSpan.
 */
package com.garvefen.base.ext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvefen.base.R
import com.garvefen.base.ui.base.BaseApplication
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.math.BigDecimal
import kotlin.math.PI
import com.blankj.utilcode.util.BarUtils

/**
 * Same value as GradientDrawable.RECTANGLE.
 */
val rectangle = GradientDrawable.RECTANGLE

/**
 * 点击态
 */
val state_checked = android.R.attr.state_checked

/**
 * 圆角矩形，用于设置控件的圆角渐变背景色预设
 * @receiver Context
 * @param radius Number 圆角
 * @param ids Int 颜色
 * @return GradientDrawable
 */
fun Context.radiusShape(radius: Number, vararg ids: Int): GradientDrawable {
    // Each id is a colour resource resolved through the receiver, and the colours run from
    // top-left to bottom-right in argument order. The radius is used as raw pixels. When exactly
    // one colour id is passed, Kotlin picks the two-argument radiusShape overload instead of this
    // one, because a non-vararg match wins.
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius.toFloat()
        setColors(ids.map { this@radiusShape.getColor(it) }.toIntArray())
        orientation = GradientDrawable.Orientation.TL_BR
    }
}

/**
 * 圆角矩形，用于设置控件的圆角渐变背景色预设
 * @receiver Context
 * @param radius Number 圆角
 * @param ids Int 颜色
 * @return GradientDrawable
 */
fun Context.radiusGradientShape(radius: Number, vararg ids: Int): GradientDrawable {
    // Builds the same top-left to bottom-right gradient as the vararg radiusShape. Because it has
    // its own name, a call with a single colour id still reaches this gradient path and not the
    // solid, dp-based overload.
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius.toFloat()
        setColors(ids.map { this@radiusGradientShape.getColor(it) }.toIntArray())
        orientation = GradientDrawable.Orientation.TL_BR
    }
}

/**
 * 左侧圆角，用于设置控件的圆角背景色预设
 * @receiver StateListDrawable
 * @param radius Number 左侧
 * @param color Int 颜色
 * @return GradientDrawable
 */
fun StateListDrawable.cornerRadiiLeft(radius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Radius 8 therefore gives [8,8,0,0,0,0,8,8]: both left corners are rounded
        // and both right corners are square. Each Number is converted with toFloat, so an Int or a
        // Double radius both work.
        cornerRadii = arrayOf(
                radius,
                radius,
                0,
                0,
                0,
                0,
                radius,
                radius
        ).map { it.toFloat() }.toFloatArray()
        // The colour resource is resolved through BaseApplication.instance(), because the
        // StateListDrawable receiver does not supply a Context.
        setColor(ContextCompat.getColor(BaseApplication.instance(), color))
    }
}

fun StateListDrawable.cornerRadiiRight(radius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Only the top-right and bottom-right pairs carry the radius, so the right side is rounded
        // and the left side is square.
        cornerRadii = arrayOf(
                0,
                0,
                radius,
                radius,
                radius,
                radius,
                0,
                0
        ).map { it.toFloat() }.toFloatArray()
        setColor(ContextCompat.getColor(BaseApplication.instance(), color))
    }
}

fun Context.cornerRadiitopLeftRightBottom(radius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // The top-left and bottom-right pairs carry the radius, so two diagonal corners are
        // rounded and the other two stay square.
        cornerRadii = arrayOf(
                radius,
                radius,
                0,
                0,
                radius,
                radius,
                0,
                0
        ).map { it.toFloat() }.toFloatArray()
        setColor(this@cornerRadiitopLeftRightBottom.getColor(color))
    }
}

fun Context.cornerRadiiBottom(radius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // The first four values are zero and the last four carry the radius, so the bottom-right
        // and bottom-left corners are rounded and the top edge stays square.
        cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat()
        )
        setColor(this@cornerRadiiBottom.getColor(color))
    }
}

fun Context.cornerRadiiTop(radius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // The top-left and top-right pairs carry the radius, so only the top corners are rounded.
        cornerRadii = arrayOf(
                radius,
                radius,
                radius,
                radius,
                0,
                0,
                0,
                0
        ).map { it.toFloat() }.toFloatArray()
        setColor(this@cornerRadiiTop.getColor(color))
    }
}

fun Context.cornerRadiiLeftBottom(radius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Only the last pair, the bottom-left corner, carries the radius.
        cornerRadii = arrayOf(
                0,
                0,
                0,
                0,
                0,
                0,
                radius,
                radius
        ).map { it.toFloat() }.toFloatArray()
        setColor(this@cornerRadiiLeftBottom.getColor(color))
    }
}

fun Context.cornerRadiirightBottom(radius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // These are the same corners as cornerRadiiRight (top-right and bottom-right), but the
        // colour is resolved through the receiver Context.
        cornerRadii = arrayOf(
                0,
                0,
                radius,
                radius,
                radius,
                radius,
                0,
                0
        ).map { it.toFloat() }.toFloatArray()
        setColor(this@cornerRadiirightBottom.getColor(color))
    }
}

fun Context.rectangleShape(c1: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // c1 is a ready colour int, not a resource id. The 6-pixel radius is raw, and the stroke
        // is a white border whose width is 2.dp. This drawable is the background layer of the
        // first trainingProgressLayer overload.
        cornerRadius = 6f
        setColor(c1)
        setStroke(2.dp, Color.WHITE)
    }
}

/**
 * Same filled rectangle, with the caller's radius and no stroke.
 */
fun Context.rectangleShape(c1: Int, radius: Float): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setColor(c1)
    }
}

fun Context.rectangleShape2(c1: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 6f
        setColor(c1)
        // Same as rectangleShape, except the 2.dp stroke is transparent, so no border shows. This
        // drawable is the fill inside the progress layer.
        setStroke(2.dp, Color.TRANSPARENT)
    }
}

fun Context.rectangleShape2(c1: Int, radius: Float): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setColor(c1)
    }
}

/**
 * 大按钮图形
 * @param color Int
 * @return GradientDrawable
 */
fun largeShape(color: Int) = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    // GradientDrawable limits the radius to half the shorter side when it draws, so a 128-pixel
    // radius gives fully round ends to any view up to 256 pixels tall. For example, a
    // 100-pixel-tall button gets 50-pixel semicircular ends.
    cornerRadius = 128f
    setColor(color)
}

/**
 * 带空心边框
 * @param colorBorder Int
 * @return GradientDrawable
 */
fun largeStroke(colorBorder: Int) = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = 128f
    // Only a 1-pixel stroke is set and no fill, so the inside of the pill stays transparent.
    setStroke(1, colorBorder)
}

/**
 * 厚度线条
 * @param colorBorder Int
 * @return GradientDrawable
 */
fun boldStroke(colorBorder: Int) = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = 128f
    // Same pill outline as largeStroke, but with a 4-pixel stroke.
    setStroke(4, colorBorder)
}

/**
 * 小圆角
 * @param color Int
 * @return GradientDrawable
 */
fun microShape(color: Int) = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = 16f
    setColor(color)
}

/**
 * 圆点
 * @param color Int
 * @return GradientDrawable
 */
fun oval(color: Int, borderWidth: Int) = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    // A stroke with no fill, so the shape draws as a ring of borderWidth pixels.
    setStroke(borderWidth, color)
}

/**
 * 圆点
 * @param color Int
 * @return GradientDrawable
 */
fun ovalSolid(color: Int, borderWidth: Int) = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    // A filled oval with no stroke.
    setColor(color)
}

/**
 * 圆点
 * @receiver Context
 * @param radius Float
 * @param color Int
 * @return GradientDrawable
 */
fun Context.ovalShape(radius: Float, color: Int) = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    cornerRadius = radius.dp
    setColor(this@ovalShape.getColor(color))
}

/**
 * half圆形
 * @param color Int
 * @param degree Int
 */
fun half(stroke: Int, color: Int, degree: Int) = RotateDrawable().apply {
    drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        // The same value is passed as both dash width and dash gap, in pixels. With degree 2,
        // sweep is π, so the ring alternates drawn and empty segments of about 3.14 pixels each. A
        // larger degree gives proportionally longer segments.
        val sweep = PI.toFloat() * degree / 2
        setStroke(stroke, color, sweep, sweep)
    }
    // The rotation angle moves from fromDegrees toward toDegrees in proportion to level out of
    // 10000. Level 1 moves it only one ten-thousandth of that span, so the ring is drawn turned by
    // effectively -90 degrees.
    fromDegrees = -90f
    level = 1
}

/**
 * 拼接两段文字并分别设置颜色和大小
 * @param first Triple<Any, Int, Int> 文字、颜色和大小
 * @param second Triple<Any, Int, Int>
 * @return SpannableString
 */
fun pairColorSize(first: Triple<Any, Int, Int>, second: Triple<Any, Int, Int>): SpannableString {
    return SpannableString(
            "${first.first}${second.first}"
    ).also {
        // Trace: first ("12", red, 40) and second ("kg", gray, 20) give the text "12kg". Colour
        // and size are applied to [0,2) for the first segment and [2,4) for the second. The
        // colours here are ready colour ints and the sizes are in pixels.
        val (score, color1, size1) = first
        val (unit, color2, size2) = second

        // The span bounds come from getLength, which measures toString() of each value. String
        // templates also use toString(), so the ranges line up with the characters in the string.
        it.setColorSpan(color1, 0, getLength(score))
        it.setSizeSpan(size1, 0, getLength(score))
        it.setColorSpan(color2, getLength(score), getLength(score) + getLength(unit))
        it.setSizeSpan(size2, getLength(score), getLength(score) + getLength(unit))
    }
}

/**
 * In this overload, the colours are colour resource ids resolved through the receiver.
 * second.first is a string resource id, and its text is what gets inserted after the first value.
 */
fun Context.pairColorSize(first: Triple<Any, Int, Int>, second: Triple<Int, Int, Int>, singular: Boolean = true): SpannableString {
    return SpannableString(
            "${first.first}${getString(second.first)}"
    ).also {
        val (score, color1, size1) = first
        val (unit, color2, size2) = second

        // The unit range uses the length of the resolved text, not of the id. For example, an id
        // whose string is "kg" gives the range [len1, len1+2).
        val unitString = getString(unit)

        it.setColorSpan(getColor(color1), 0, getLength(score))
        it.setSizeSpan(size1, 0, getLength(score))
        it.setColorSpan(getColor(color2), getLength(score), getLength(score) + unitString.length)
        it.setSizeSpan(size2, getLength(score), getLength(score) + unitString.length)
    }
}

fun tripleColorSize(first: Triple<Any, Int, Int>, second: Triple<Any, Int, Int>, third: Triple<Any, Int, Int>): SpannableString {
    return SpannableString(
            "${first.first}${second.first}${third.first}"
    ).also {
        val (score, color1, size1) = first
        val (unit, color2, size2) = second
        val (kcal, color3, size3) = third

        // The three segments sit back to back. The third segment starts at len1+len2, so
        // "12"+"kg"+"/d" gives the ranges [0,2), [2,4) and [4,6).
        it.setColorSpan(color1, 0, getLength(score))
        it.setSizeSpan(size1, 0, getLength(score))
        it.setColorSpan(color2, getLength(score), getLength(score) + getLength(unit))
        it.setSizeSpan(size2, getLength(score), getLength(score) + getLength(unit))
        it.setColorSpan(color3, getLength(score) + getLength(unit), getLength(score) + getLength(unit) + getLength(kcal))
        it.setSizeSpan(size3, getLength(score) + getLength(unit), getLength(score) + getLength(unit) + getLength(kcal))
    }
}

/**
 * TextView设置padding
 * @param padding Int
 */
var TextView.drawablePadding: Int
    get() = compoundDrawablePadding
    set(padding) {
        // Alias for compoundDrawablePadding, the gap in pixels between the TextView's compound
        // drawables and its text.
        compoundDrawablePadding = padding
    }

/**
 * 字符串长度
 * @param arg Any
 * @return Int
 */
fun getLength(arg: Any?) = arg.toString().length

/**
 * 设置文字颜色
 * @receiver SpannableString
 * @param color Int
 * @param begin Int
 * @param end Int
 */
fun SpannableString.setColorSpan(color: Int, begin: Int, end: Int) {
    // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at begin takes the colour, but text
    // inserted at end does not. color must be a ready colour int.
    setSpan(ForegroundColorSpan(color), begin, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * 分享hint
 * @receiver Context
 * @return GradientDrawable
 */
fun Context.share() = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    // setSize gives the drawable an intrinsic size of 7.dp by 7.dp. RotateDrawable in shareHint
    // reports the wrapped drawable's intrinsic size as its own.
    setColor(getColor(R.color.white_02))
    setSize(7.dp, 7.dp)
}

/**
 * 分享hint
 * @receiver Context
 * @return GradientDrawable
 */
fun Context.shareHint() = RotateDrawable().apply {
    // Turning the small square 45 degrees shows it as a diamond. The pivots are fractions of width
    // and height, so the turn is about a point 0.4 widths left of the bounds and 0.8 heights down.
    // Level 1 keeps the angle effectively at 45 degrees.
    fromDegrees = 45f
    pivotX = -0.4f
    pivotY = 0.8f
    drawable = share()
    level = 1
}

/**
 * 动画进度
 * @receiver Context
 * @param completedBackground Int
 * @param completedProgress Int
 * @return LayerDrawable
 */
fun Context.trainingProgressLayer(completedBackground: Int, completedProgress: Int): LayerDrawable {
    // The ScaleDrawable has Gravity.START and a width scale of 1, and the -1 height scale leaves
    // its height unscaled. Its fill is drawn across level/10000 of the width from the start edge,
    // so level 3000 covers 30 percent, and level 0 draws nothing.
    val drawables = arrayOf<Drawable>(
            rectangleShape(getColor(completedBackground)),
            ScaleDrawable(rectangleShape2(getColor(completedProgress)), Gravity.START, 1f, -1f)
    )
    return LayerDrawable(drawables).apply {
        // ProgressBar finds the layers by these ids and sets the level of the
        // android.R.id.progress layer from its progress. The index order matters: layer 0 is drawn
        // first, beneath layer 1.
        setId(0, android.R.id.background)
        setId(1, android.R.id.progress)
    }
}

fun Context.trainingProgressLayer(completedBackground: Int, completedProgress: Int, radius: Int): LayerDrawable {
    // Same layering as the overload above, but both layers take the caller's radius passed through
    // dp, and the background uses the two-argument rectangleShape, so it has no white stroke.
    val drawables = arrayOf<Drawable>(
            rectangleShape(getColor(completedBackground), radius.toFloat().dp),
            ScaleDrawable(rectangleShape2(getColor(completedProgress), radius.toFloat().dp), Gravity.START, 1f, -1f)
    )
    return LayerDrawable(drawables).apply {
        setId(0, android.R.id.background)
        setId(1, android.R.id.progress)
    }
}

/**
 * 保留指定位数小数，向下取整
 * @receiver Double
 * @param scale Int
 * @return String
 */
fun Double.format(scale: Int) = BigDecimal.valueOf(this).setScale(scale, BigDecimal.ROUND_FLOOR).toString()

/**
 * 从父布局中移除自身
 * @param view View?
 */
fun removeSelfFromParent(view: View?) {
    (view?.parent as? ViewGroup)?.removeView(view)
}

/**
 * 颜色stroke,用于设置控件的圆角背景色预设,封装自定义颜色，
 * 用于背景色
 *
 * @receiver Context
 * @param radius Number
 * @param stroke Int
 * @param color Int
 * @return GradientDrawable
 */
fun Context.radiusStroke(radius: Number, stroke: Int, color: Int): GradientDrawable {
    // Only a stroke is set, with no fill. The radius and stroke width both pass through dp, and
    // color is a resource id.
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius.toFloat().dp
        setStroke(stroke.dp, this@radiusStroke.getColor(color))
    }
}

/**
 * 颜色stroke,用于设置控件的圆角背景色预设,封装自定义颜色，
 * 用于背景色
 *
 * @receiver Context
 * @param myRadius Number
 * @param color Int
 * @return GradientDrawable
 */
fun Context.radiusShapeCircle(myRadius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        cornerRadius = myRadius.toFloat()
        // Fills an oval with a colour resource resolved through the receiver Context.
        setColor(this@radiusShapeCircle.getColor(color))
    }
}

/**
 * 颜色stroke,用于设置控件的圆角背景色预设,封装自定义颜色，
 * 用于背景色
 *
 * @param radius Float
 * @param stroke Int
 * @return GradientDrawable
 */
fun radiusShapeAndStroke(radius: Float, stroke: Int, color: Int, strokeColor: Int): GradientDrawable {
    // This top-level version takes ready colour ints and raw pixel values for the radius and the
    // stroke width.
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setColor(color)
        setStroke(stroke, strokeColor)
    }
}

/**
 * 颜色stroke,用于设置控件的圆角背景色预设,封装自定义颜色，
 * 用于背景色
 *
 * @receiver Context
 * @param radius Number
 * @param color Int
 * @param strokeColor Int
 * @param strokeRadius Number
 * @return GradientDrawable
 */
fun Context.radiusShapeAndStroke(radius: Number, color: Int, strokeColor: Int, strokeRadius: Number): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // In this overload, color and strokeColor are resource ids. strokeRadius is the stroke
        // width, truncated to Int before dp, so 1.5 becomes 1.
        cornerRadius = radius.toFloat().dp
        setColor(this@radiusShapeAndStroke.getColor(color))
        setStroke(strokeRadius.toInt().dp, this@radiusShapeAndStroke.getColor(strokeColor))
    }
}

/**
 * 圆角区域，用于设置控件的圆角背景色预设,封装自定义颜色，
 * 用于背景色
 *
 * @receiver Context
 * @param radius Number
 * @param color Int
 * @return GradientDrawable
 */
fun Context.radiusShape(radius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // This overload resolves a single colour resource with no gradient, and its radius passes
        // through dp. It is the one chosen when the vararg radiusShape is called with one colour
        // id.
        cornerRadius = radius.toFloat().dp
        setColor(this@radiusShape.getColor(color))
    }
}

/**
 * 圆角区域，用于设置控件的圆角背景色预设,封装自定义颜色，
 * 用于背景色
 *
 * @receiver View
 * @param radius Number
 * @param color Int
 */
fun View.radiusShape(radius: Number, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius.toFloat().dp
        // Same as the Context overload, but the colour is resolved through the receiver View's
        // context.
        setColor(this@radiusShape.context.getColor(color))
    }
}

/**
 * 圆角区域带边框，用于设置控件的圆角背景色预设,封装自定义颜色，
 * 用于背景色
 *
 * @receiver View
 * @param radius Float
 * @param stroke Int
 * @param color Int
 * @param strokeColor Int
 */
fun View.radiusShapeAndStroke(radius: Float, stroke: Int, color: Int, strokeColor: Int) = GradientDrawable().apply {
    // Both the radius and the stroke width pass through dp, and both colours are resource ids
    // resolved through the View's context.
    shape = GradientDrawable.RECTANGLE
    cornerRadius = radius.dp
    setColor(this@radiusShapeAndStroke.context.getColor(color))
    setStroke(stroke.dp, this@radiusShapeAndStroke.context.getColor(strokeColor))
}

/**
 * 设置控件外边距
 *
 * @param view
 * @param left
 * @param top
 * @param right
 * @param bottom
 */
fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    // There are three cases. With no layout params, new WRAP_CONTENT margin params are created.
    // Existing MarginLayoutParams are edited in place. Any other params are copied into
    // MarginLayoutParams, which keeps their width and height.
    val layoutParams = view.layoutParams
    val p: ViewGroup.MarginLayoutParams
    if (layoutParams == null) {
        p = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    } else if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        p = layoutParams as ViewGroup.MarginLayoutParams
    } else {
        p = ViewGroup.MarginLayoutParams(layoutParams)
    }
    // All four margins are replaced, not added to the existing ones, and the values are used as
    // pixels.
    p.setMargins(left, top, right, bottom)
    // The params are reassigned so that newly created or copied params are attached to the view.
    view.layoutParams = p
    view.requestLayout()
}

// 获取顶部状态栏高度
val getStatusHeight: Int
    get() = BarUtils.getStatusBarHeight()

/**
 * 设置文字大小
 * @receiver SpannableString
 * @param size Int
 * @param begin Int
 * @param end Int
 */
fun SpannableString.setSizeSpan(size: Int, begin: Int, end: Int) {
    // With the one-argument constructor, AbsoluteSizeSpan treats size as pixels. For example, 40
    // means 40 px, not 40 sp.
    setSpan(AbsoluteSizeSpan(size), begin, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * 扩展 ImageView tag
 * @receiver ImageView
 */
var ImageView.imageResourceX : Int
    get() = this.tag as Int
    set(value) {
        // The resource id is kept in the view's tag so the getter can return it. The getter casts
        // the tag to Int, so reading the property before any set, or after the tag has been set to
        // another type, throws.
        this.tag = value
        this.setImageResource(value)
    }


/**
 * 顶部到底部
 * @receiver Context
 * @param c1 Int
 * @param c2 Int
 * @return GradientDrawable
 */
fun Context.topBottomBackground(c1: Int, c2: Int) = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    // c1 is the top colour and c2 the bottom colour. Both are resource ids resolved through the
    // receiver.
    setColors(arrayOf(c1, c2).map { this@topBottomBackground.getColor(it) }.toIntArray())
    orientation = GradientDrawable.Orientation.TOP_BOTTOM
}

/**
 * Maps true to 1 and false to 0.
 */
fun Boolean.toInt() = if (this) 1 else 0

/**
 * Glide 圆角变换，半径大于0时生效
 * @receiver RequestBuilder<Drawable>
 * @param roundingRadius Int
 * @return RequestBuilder<Drawable>
 */
fun RequestBuilder<Drawable>.roundedCorners(roundingRadius: Int): RequestBuilder<Drawable> =
        if (roundingRadius > 0) apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius))) else this
