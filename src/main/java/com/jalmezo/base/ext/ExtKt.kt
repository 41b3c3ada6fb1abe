/*
 * Shared top-level Kotlin helpers: settings and a font that are created on first use, unit
 * conversion and unit labels, a click debouncer, turning JSON into maps, and builders for a
 * confirm dialog and styled text. Most unit helpers take the same path. They use
 * UnitHelper.cachedUnit if it is non-empty. Otherwise they open the "locale_language" preferences
 * once, read "locale_unit" with the metric string as the default, and cache that value. The unit
 * is then matched against the localized metric_value and imperial_value strings, so any other
 * stored value gives 0.0 or an empty string. The dialog helpers build their popups on
 * ActivityUtils.getTopActivity().
 */
@file:JvmName("ExtKt")

package com.jalmezo.base.ext

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.settings.UnitHelper
import app.settings.UserSettings
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.base.util.ScreenUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.jalmezo.base.R
import org.json.JSONArray
import org.json.JSONObject
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

/**
 * Debounce state shared by every view that uses setDebouncedClick: one hash and one timestamp, so
 * a click on a different view always fires and replaces the stored pair.
 */
var lastClickHash = 0
var lastClickTime = 0L
/**
 * Window in milliseconds in which repeat clicks on the same view are dropped; it is a mutable var,
 * so a change applies to all debounced views.
 */
var doubleClickInterval = 1500L


/**
 * The UserSettings object is built on the first read of preferences, getPreference() or prefs; all
 * three return this one lazy instance.
 */
val preferenceLazy: Lazy<UserSettings> = lazy { UserSettings() }
val preferences: UserSettings by preferenceLazy

/**
 * The user's settings and account (one object, kept in the default preferences).
 */
fun getPreference(): UserSettings = preferences

val prefs: UserSettings get() = preferences

@JvmField
val regionCodes: List<String> = listOf("Na", "Euro", "Kora", "Zh")
val languageCodes: List<String> = listOf("en", "zh")

/**
 * The font is loaded on first access of PoppinsFont through BaseApplication.instance(); if getFont
 * returns null, Typeface.MONOSPACE is used.
 */
val poppinsFontLazy: Lazy<Typeface> = lazy {
    ResourcesCompat.getFont(
        BaseApplication.instance(),
        com.garvefen.base.R.font.poppins
    ) ?: Typeface.MONOSPACE
}
 val PoppinsFont: Typeface by poppinsFontLazy

fun getFontPoppins(): Typeface = PoppinsFont

/**
 * Metric returns the value unchanged and imperial multiplies it by 2.2046, e.g. 70 becomes
 * 154.322. Being inline, this body is copied into each caller.
 */
inline fun Number.convertBodyWeight(): Double {
    val weight = this.toDouble()
    val context = Utils.getApp()
    // 读取单位设置，优先使用缓存
    val unit = if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
        UnitHelper.cachedUnit
    } else {
        // The preferences are opened only once, with mode 0 (private), and kept in
        // UnitHelper.prefs for every later lookup.
        if (UnitHelper.prefs == null) {
            UnitHelper.prefs = context.getSharedPreferences("locale_language", 0)
        }
        val storedUnit = UnitHelper.prefs!!.getString(
            "locale_unit",
            Utils.getApp().getString(com.jalmezo.base.R.string.metric_value)
        )
        UnitHelper.cachedUnit = storedUnit
        storedUnit
    }
    return when (unit) {
        context.getString(com.jalmezo.base.R.string.metric_value) -> {
            weight
        }

        context.getString(com.jalmezo.base.R.string.imperial_value) -> {
            weight * 2.2046
        }

        else -> {
            0.0
        }
    }
}

inline fun Number.convertDistance(): Double {
    // The input is divided by 1000 before any conversion, e.g. 5000 gives 5.0 for metric and 5.0 ×
    // 0.621371 = 3.106855 for imperial.
    val distance = this.toDouble() / 1000
    val context = Utils.getApp()
    // 读取单位设置，优先使用缓存
    val unit = if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
        UnitHelper.cachedUnit
    } else {
        if (UnitHelper.prefs == null) {
            UnitHelper.prefs = context.getSharedPreferences("locale_language", 0)
        }
        val storedUnit = UnitHelper.prefs!!.getString(
            "locale_unit",
            Utils.getApp().getString(com.jalmezo.base.R.string.metric_value)
        )
        UnitHelper.cachedUnit = storedUnit
        storedUnit
    }
    return when (unit) {
        context.getString(com.jalmezo.base.R.string.metric_value) -> {
            distance
        }

        context.getString(com.jalmezo.base.R.string.imperial_value) -> {
            distance * 0.621371
        }

        else -> {
            0.0
        }
    }
}

inline fun Number.convertSpeed(): Double {
    // Unlike distance, speed is not scaled first; imperial only multiplies by 0.621371, so 10
    // becomes 6.21371.
    val speed = this.toDouble()
    val context = Utils.getApp()
    // 读取单位设置，优先使用缓存
    val unit = if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
        UnitHelper.cachedUnit
    } else {
        if (UnitHelper.prefs == null) {
            UnitHelper.prefs = context.getSharedPreferences("locale_language", 0)
        }
        val storedUnit = UnitHelper.prefs!!.getString(
            "locale_unit",
            Utils.getApp().getString(com.jalmezo.base.R.string.metric_value)
        )
        UnitHelper.cachedUnit = storedUnit
        storedUnit
    }
    return when (unit) {
        context.getString(com.jalmezo.base.R.string.metric_value) -> {
            speed
        }

        context.getString(com.jalmezo.base.R.string.imperial_value) -> {
            speed * 0.621371
        }

        else -> {
            0.0
        }
    }
}

inline fun Number.formatBodyHeight(): String {
    val height = this.toDouble()
    val context = Utils.getApp()
    // 读取单位设置，优先使用缓存
    val unit = if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
        UnitHelper.cachedUnit
    } else {
        if (UnitHelper.prefs == null) {
            UnitHelper.prefs = context.getSharedPreferences("locale_language", 0)
        }
        val storedUnit = UnitHelper.prefs!!.getString(
            "locale_unit",
            Utils.getApp().getString(com.jalmezo.base.R.string.metric_value)
        )
        UnitHelper.cachedUnit = storedUnit
        storedUnit
    }
    return when (unit) {
        context.getString(com.jalmezo.base.R.string.metric_value) -> {
            // toInt truncates rather than rounds, so 175.9 is shown as "175".
            height.toInt().toString()
        }

        context.getString(com.jalmezo.base.R.string.imperial_value) -> {
            // 转几英尺几英寸
            // 1英寸 =2.54厘米
            // 1英尺=12英寸
            val feet = (height / 2.54 / 12).toInt()
            val inches = (height / 2.54 - feet * 12).roundToInt()
            // Rounding the remainder can reach 12, e.g. 182.8 cm gives 5 ft and 11.968 in, which
            // rounds to 12 and is carried to "6'0\"".
            if (inches == 12) {
                // 进位
                "${feet + 1}'0\""
            } else {
                "${feet}'$inches\""
            }
        }

        else -> {
            ""
        }
    }
}

/**
 * Imperial gets an empty label because formatBodyHeight already puts the ' and " marks into the
 * text.
 */
inline fun Context.getUnitBodyHeight(): String {
    // 读取单位设置，优先使用缓存
    val unit = if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
        UnitHelper.cachedUnit
    } else {
        if (UnitHelper.prefs == null) {
            UnitHelper.prefs = getSharedPreferences("locale_language", 0)
        }
        val storedUnit = UnitHelper.prefs!!.getString(
            "locale_unit",
            Utils.getApp().getString(com.jalmezo.base.R.string.metric_value)
        )
        UnitHelper.cachedUnit = storedUnit
        storedUnit
    }
    return when (unit) {
        getString(com.jalmezo.base.R.string.metric_value) -> {
            "cm"
        }

        getString(com.jalmezo.base.R.string.imperial_value) -> {
            ""
        }

        else -> {
            ""
        }
    }
}

inline fun Context.getUnitBodyWeight(): String {
    // 读取单位设置，优先使用缓存
    val unit = if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
        UnitHelper.cachedUnit
    } else {
        if (UnitHelper.prefs == null) {
            UnitHelper.prefs = getSharedPreferences("locale_language", 0)
        }
        val storedUnit = UnitHelper.prefs!!.getString(
            "locale_unit",
            Utils.getApp().getString(com.jalmezo.base.R.string.metric_value)
        )
        UnitHelper.cachedUnit = storedUnit
        storedUnit
    }
    return when (unit) {
        getString(com.jalmezo.base.R.string.metric_value) -> {
            "kg"
        }

        getString(com.jalmezo.base.R.string.imperial_value) -> {
            "lb"
        }

        else -> {
            ""
        }
    }
}

/**
 * The distance label comes from UnitHelper.instance.getUnitLabel, not from the cached-unit lookup
 * that the other label helpers use.
 */
inline fun Context.getUnitDistance(): String {
    return UnitHelper.instance.getUnitLabel(this)
}

inline fun Context.getUnitSpeed(): String {
    // 读取单位设置，优先使用缓存
    val unit = if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
        UnitHelper.cachedUnit
    } else {
        if (UnitHelper.prefs == null) {
            UnitHelper.prefs = getSharedPreferences("locale_language", 0)
        }
        val storedUnit = UnitHelper.prefs!!.getString(
            "locale_unit",
            Utils.getApp().getString(com.jalmezo.base.R.string.metric_value)
        )
        UnitHelper.cachedUnit = storedUnit
        storedUnit
    }
    return when (unit) {
        getString(com.jalmezo.base.R.string.metric_value) -> {
            "km/h"
        }

        getString(com.jalmezo.base.R.string.imperial_value) -> {
            "mph"
        }

        else -> {
            ""
        }
    }
}

/**
 * Returns the raw unit string that the other helpers compare against the metric and imperial
 * resources; it warms the cache the same way they do.
 */
inline fun Context.getUnitType(): String? {
    // 读取单位设置，优先使用缓存
    return if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
        UnitHelper.cachedUnit
    } else {
        if (UnitHelper.prefs == null) {
            UnitHelper.prefs = getSharedPreferences("locale_language", 0)
        }
        val storedUnit = UnitHelper.prefs!!.getString(
            "locale_unit",
            Utils.getApp().getString(com.jalmezo.base.R.string.metric_value)
        )
        UnitHelper.cachedUnit = storedUnit
        storedUnit
    }
}

//debouncedClick
inline fun View.setDebouncedClick(crossinline clickAction: () -> Unit) {
    // Inside the listener, this is the View receiver. A click on a view other than the last one
    // fires at once. A repeat click on the same view fires only if more than doubleClickInterval
    // has passed since the last fire. The time is updated only when a click fires, so dropped taps
    // do not extend the window: with 1500 ms, a fire at 0 drops a tap at 1000 and lets one at 1600
    // through.
    this.setOnClickListener {
        // 检查当前 hashCode 是否与上一个点击事件的 hashCode 不同
        if (this.hashCode() != lastClickHash) {
            "click new hash=${lastClickHash}   thisHash=${this.hashCode()}"
            // 更新上一个点击事件的 hashCode 和时间戳
            lastClickHash = this.hashCode()
            lastClickTime = System.currentTimeMillis()

            // 触发点击事件
            clickAction()
        } else {
            // 获取当前时间
            val currentTime = System.currentTimeMillis()

            // 检查当前点击时间与上一次点击时间的间隔是否大于 doubleClickInterval
            if (currentTime - lastClickTime > doubleClickInterval) {
                "doubleclick currentTime=${currentTime}  last=${lastClickTime}"

                // 更新上一次点击时间
                lastClickTime = System.currentTimeMillis()

                // 触发点击事件
                clickAction()
            } else {
                "doubleclick hash=${lastClickHash}"
            }
        }
    }
}

/**
 * Searches the enum linearly by ordinal, so level 0 maps to the first constant; a negative or
 * too-large level returns null.
 */
inline fun getLevelName(level: Int): String? {
    val levelList = LevelEnum.values()
    levelList.forEach {
        if (level == it.ordinal) {
            return it.levelName
        }
    }
    return null
}

// 3. 设置GradientDrawable的颜色
inline fun setGradientColor(view: View, color: Int) {
    // Throws if the background is null or not a GradientDrawable. The same drawable object is
    // assigned back to the view after its color is set.
    val gradientDrawable = view.background as GradientDrawable
    gradientDrawable.setColor(color)
    view.background = gradientDrawable
}

/**
 * Each key's value is unwrapped recursively, so nested objects become maps as well.
 */
fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    unwrapJson(get(it))
}

/**
 * JSONObject.NULL becomes null, objects become maps and arrays become lists, e.g. [1, {"a":null}]
 * becomes listOf(1, mapOf("a" to null)).
 */
fun unwrapJson(o: Any?): Any? = when (o) {
    JSONObject.NULL -> null
    is JSONObject -> o.toMap()
    is JSONArray -> (0 until o.length()).map { unwrapJson(o.get(it)) }
    else -> o
}

/**
 * The dialog is built directly on the current top activity, with a fresh PopupInfo assigned before
 * show(). confirmAction is crossinline because it runs inside an anonymous listener object, and
 * cancelAction is noinline because it is nullable.
 */
inline fun showConfirmDialog(
    title: String,
    message: String,
    crossinline confirmAction: () -> Unit,
    noinline cancelAction: (() -> Unit)? = null
) {
    val activity = ActivityUtils.getTopActivity()
    val popupInfo = PopupInfo()
    val cancelText = ActivityUtils.getTopActivity().getString(com.jalmezo.base.R.string.cancel)
    val okText = ActivityUtils.getTopActivity().getString(com.jalmezo.base.R.string.confirm)

    val onConfirmListener = object : OnConfirmListener {
        override fun onConfirm() {
            confirmAction.invoke()
        }
    }
    val onCancelListener = object : OnCancelListener {
        override fun onCancel() {
            cancelAction?.invoke()
        }
    }
    val popup = ConfirmPopupView(activity, 0)
    popup.setTitleContent(title, message, null)
    popup.setCancelText(cancelText)
    popup.setConfirmText(okText)
    popup.setListener(onConfirmListener, onCancelListener)
    // The cancel button stays visible, so both listeners can be reached.
    popup.isHideCancel = false
    popup.popupInfo = popupInfo
    popup.show()
}

/**
 * The title is empty and the message comes from end_the_exercise. Because cancelAction comes
 * first, a trailing lambda at the call site is the confirm action.
 */
inline fun showEndExerciseDialog(noinline cancelAction: (() -> Unit)? = null,crossinline confirmAction: () -> Unit){
  val message=ActivityUtils.getTopActivity().getString(R.string.end_the_exercise)
  showConfirmDialog("",message,confirmAction =confirmAction,cancelAction)
}

// 2. 封装一个方法来创建SpannableString并设置样式
inline fun buildStyledText(
    content: String,
    color: Int,
    textSize: Float,
    startIndex: Int,
    endIndex: Int
): SpannableString {
    // Both spans cover startIndex up to but not including endIndex; INCLUSIVE_EXCLUSIVE styles
    // text later inserted at the start but not at the end. The indices must lie within content or
    // setSpan throws.
    val spannableString = SpannableString(content)
    spannableString.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // The size is given in sp and converted to pixels by ScreenUtils.sp2px, because
    // AbsoluteSizeSpan with one argument takes pixels.
    spannableString.setSpan(
        AbsoluteSizeSpan(ScreenUtils.sp2px(textSize)),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableString
}
