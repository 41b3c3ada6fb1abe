/*
 * Top-level helpers compiled into the single JVM class ExtKt. They cover unit conversion and
 * resource lookups against the application from Utils.getApp(), time, number and size formatting,
 * and Gson JSON. They also bind Rx streams and coroutines to lifecycles, show a shared two-button
 * alert dialog, and route navigation through ARouter. Bluetooth checks and routing go through the
 * auto property, so when no implementation is registered through ServiceLoader those calls do
 * nothing and yield null.
 */
@file:JvmName("ExtKt")

package com.garvefen.base.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.R
import com.garvefen.base.spi.IBluetooth
import com.garvefen.base.spi.IRoute
import com.garvefen.base.util.ExceptionUtil
import com.garvefen.base.util.ScreenUtils
import com.garvefen.base.util.SharedPreferencesUtil
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.Locale
import java.util.ServiceLoader
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoUnit

/**
 * The float result is truncated by toInt, so 10 at density 2.75 gives 27.5 and returns 27.
 */
fun getDp(w: Int): Int {
    return getDp(w.toFloat()).toInt()
}

/**
 * Multiplies by the application's display density, so dp become pixels.
 */
fun getDp(v: Float): Float {
    return v * Utils.getApp().resources.displayMetrics.density
}

fun getPt(v: Int): Int = getPt(v.toFloat()).toInt()

/**
 * Points are 1/72 inch, so the result depends on the screen's xdpi rather than its density bucket.
 */
fun getPt(v: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PT,
        v,
        Utils.getApp().resources.displayMetrics
    )
}

fun getSdp(@DimenRes w: Int): Int {
    return Utils.getApp().resources.getDimensionPixelSize(w)
}

fun getSp(v: Int): Int {
    return getSp(v.toFloat()).toInt()
}

/**
 * Unlike the other converters, this one reads Resources.getSystem() display metrics rather than
 * the application's resources.
 */
fun getSp(v: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        v,
        Resources.getSystem().displayMetrics
    )
}

/**
 * 字体大小适配
 */
fun getTextSize(@DimenRes sp: Int): Float {
    // Turns a pixel dimension back into sp by dividing by scaledDensity, so 32px at scaledDensity
    // 2 gives 16.
    return Utils.getApp().resources.getDimension(sp) / Utils.getApp().resources.displayMetrics.scaledDensity
}

fun getColor(@ColorRes color: Int): Int {
    return Utils.getApp().resources.getColor(color, null)
}

fun getOpaque(color: Int): Int {
    // Setting the top byte to 0xFF makes alpha fully opaque whatever alpha bits were already
    // present, so 0x123456 becomes 0xFF123456 as a signed Int.
    return 0xFF shl 0x18 or color
}

fun getString(@StringRes string: Int): String {
    return Utils.getApp().getString(string)
}

/**
 * For 3725 this gives hour 1, minute 2, second 5 and returns "01:02:05". Under an hour the minutes
 * use %2d, so 65 becomes " 1:05", padded with a space and not a zero.
 */
fun hourMinuteSecond(seconds: Int): String {
    val hour = seconds / 3600
    val minute = seconds / 60 % 60
    val second = seconds % 60
    return when (hour) {
        0 -> "${String.format("%2d", minute)}:${String.format("%02d", second)}"
        else -> "${String.format("%02d", hour)}:${String.format(
            "%02d",
            minute
        )}:${String.format("%02d", second)}"
    }
}

/**
 * Reads the last two or three colon-separated fields, so "01:02:05" gives 3725 and "1:05" gives
 * 65. Input without a colon makes data.size - 2 negative and throws, and a non-numeric field
 * throws NumberFormatException.
 */
fun String.formatTurnSecond(): Int {
    val data = this.split(":")
    val hour = if (data.size > 2) data[data.size - 3].trim().toInt() * 3600 else 0
    val minute = data[data.size - 2].trim().toInt() * 60
    val second = data[data.size - 1].trim().toInt()
    return hour + minute + second
}

/**
 * The reified TypeToken keeps the full generic type, so targets such as List<Foo> are parsed into
 * Foo instances and not into maps.
 */
inline fun <reified T> String.fromJson(): T {
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

val gson: Gson by lazy { Gson() }

/**
 * Builds a new Gson on each call instead of using the shared lazy gson.
 */
fun <T> T.toJson(): String {
    return Gson().toJson(this)
}

// 通过 ServiceLoader 取第一个实现
val <T : Any> KClass<T>.auto: T?
    get() = ServiceLoader.load(java).firstOrNull()

/**
 * Every access to auto runs a new ServiceLoader.load, so the first provider is found and
 * instantiated again on each call.
 */
@JvmName("getAutoOf")
fun <T : Any> getAuto(clazz: KClass<T>): T? = clazz.auto

@JvmName("getAutoReified")
inline fun <reified T : Any> getAuto(): T? = T::class.auto

fun CharSequence?.toast() = toast(this, Toast.LENGTH_SHORT)

/**
 * The app's preferences (auto pause/stop, orientation, device type, ...).
 */
fun getPreferences(): SharedPreferencesUtil = preferences

/**
 * Runs block in the ViewModel's scope; a failure goes to errorHandler.
 */
fun ViewModel.launch(
    errorHandler: (Throwable) -> Unit = ExceptionUtil::catchException,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(CoroutineExceptionHandler { _, e -> errorHandler(e) }, block = block)


/**
 * Without a registered IBluetooth, action never runs and the call returns null.
 */
fun Context.checkBluetooth(action: () -> Unit) = IBluetooth::class.auto?.check(this, action)
fun Fragment.checkBluetooth(action: () -> Unit) =
    requireContext().checkBluetooth(action)

fun checkOverseaBluetooth(action: () -> Unit) = IBluetooth::class.auto?.checkOversea(action)

/**
 *  @param context CoroutineContext
 *  @return Unit
 *  @desc   支持用协程来给控件添加监听
 */
fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(view: View) -> Unit
) {
    // Each click starts a new coroutine in GlobalScope. It is not cancelled when the view goes
    // away, and rapid clicks can run handlers concurrently.
    setOnClickListener {
        GlobalScope.launch(context) {
            handler.invoke(this, it)
        }
    }
}

/**
 * EXACTLY takes the spec size and AT_MOST caps the default at the spec size. UNSPECIFIED keeps the
 * default, so a default of 200 under AT_MOST 150 returns 150.
 */
fun measureExt(measureSpec: Int, defaultSize: Int): Int {
    var result = defaultSize
    val specMode = View.MeasureSpec.getMode(measureSpec)
    val specSize = View.MeasureSpec.getSize(measureSpec)
    if (specMode == View.MeasureSpec.EXACTLY) {
        result = specSize
    } else if (specMode == View.MeasureSpec.AT_MOST) {
        result = minOf(defaultSize, specSize)
    }
    return result
}

/**
 * Disposal happens at the lifecycle event that mirrors the one current at subscription, for
 * example ON_STOP for a subscription made in ON_START.
 */
fun <R> Observable<R>.autoDispose(owner: LifecycleOwner): ObservableSubscribeProxy<R> =
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))

/**
 * Always disposes at ON_DESTROY, whatever state the owner is in when subscribing.
 */
fun <R> Observable<R>.autoDisposeWhenOnDestroy(owner: LifecycleOwner): ObservableSubscribeProxy<R> =
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

fun Fragment.isLandscape() =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE


/**
 * Opens the private file named after the package with a "_preferences" suffix.
 */
val Context.defaultSharedPreferences: SharedPreferences
    get() = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

val Fragment.defaultSharedPreferences: SharedPreferences
    get() = requireContext().defaultSharedPreferences


/**
 * Returns null when the route yields nothing or something other than a Fragment.
 */
fun findNavigationFragment(path: String, bundle: Bundle = Bundle()): Fragment? {
    return ARouter.getInstance().build(path).with(bundle).navigation() as? Fragment
}

/**
 * One lazily created thread runs every scheduled task in order, so a slow task delays all the
 * others.
 */
val singleThreadScheduledExecutor: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }
/**
 * Uses the default locale, so the decimal separator may be a comma. Double.toString below fixes
 * Locale.ENGLISH instead.
 */
fun Float.format(digits: Int): String = String.format("%.${digits}f", this)
fun Int.format(length: Int): String {
    return String.format("%0${length}d", this)
}

fun Double.toString(scale: Int): String {
    return String.format(Locale.ENGLISH, "%." + scale + "f", this)
}

fun LocalDate.ym(): String = String.format("%04d-%02d", this.year, this.monthValue)
fun LocalDate.ymd(): String =
    String.format("%04d-%02d-%02d", this.year, this.monthValue, this.dayOfMonth)

/**
 * The value goes to ofEpochSecond at a fixed +08:00 offset and is compared with the device's local
 * now. The same day gives "刚刚" within 60 seconds, otherwise HH:mm. One day earlier gives "昨天".
 * Anything else, future days included, gives "yyyy/MM/dd HH:mm".
 */
fun format(millis: Long): String {
    val time = LocalDateTime.ofEpochSecond(millis, 0, ZoneOffset.ofHoursMinutesSeconds(8, 0, 0))
    val now = LocalDateTime.now()
    return when (time.toLocalDate().until(now.toLocalDate(), ChronoUnit.DAYS)) {
        0L -> {
            if (time.until(now, ChronoUnit.SECONDS) < 60) "刚刚"
            else time.toLocalTime().withSecond(0).toString()
        }
        1L -> "昨天"
        else -> time.withSecond(0).toString().replace("-", "/").replace("T", " ")
    }
}

fun isDialogFragmentShowing(dialog: DialogFragment?): Boolean {
    // Returns false both for a null fragment and for one whose dialog has not been created.
    return dialog?.dialog != null && dialog.dialog!!.isShowing
}

@SuppressLint("NewApi")
fun Context.hasCellularTransport(): Boolean? {
    return getSystemService(Context.CONNECTIVITY_SERVICE)
        .let { it as? ConnectivityManager }?.run {
            activeNetwork?.let {
                getNetworkCapabilities(it)
            }
        }?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}

@SuppressLint("NewApi")
fun Fragment.hasCellularTransport(): Boolean? = context?.hasCellularTransport()

/**
 * 动态显示需要高亮的某个字符
 *
 * @param resId [Int] ，res文件中对应的string id
 * @param text [String] 要显示的占位字符
 * @param textSizeSp [Float] 字符显示Sp
 * @param textColor [Int] 高亮字符颜色
 */
fun TextView.setTextWithPlaceholder(resId: Int,
                                    text: String,
                                    textSizeSp: Float,
                                    @ColorRes textColor: Int) {
    val context = this.context
    val tipText = context.getString(resId, text)
    // The span covers the first occurrence of text in the formatted string. If the resource does
    // not contain it, start is -1 and setSpan throws.
    val start = tipText.indexOf(text)

    val styleSpan = SpannableString(tipText)
    // 设置高亮样式
    styleSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColor)),
        start, start + text.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    // Text size is given in pixels converted from textSizeSp, so the highlighted part does not
    // follow the view's own size.
    styleSpan.setSpan(AbsoluteSizeSpan(ScreenUtils.sp2px(textSizeSp)),
        start, start + text.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    this.text = styleSpan
}

/**
 * 显示提示框，双按钮
 */
fun Fragment.showAlert(@DrawableRes icon: Int, title: String,
                       positiveAction: () -> Unit, negativeAction: (() -> Unit)? = null,
                       positiveText: String? = null, negativeText: String? = null,
                       cancelable: Boolean = false) =
    activity?.let {
        // When the fragment is not attached to an activity, nothing is shown and the call returns
        // null.
        showAlert(it, icon, title, positiveAction, negativeAction, positiveText, negativeText, cancelable)
    }

fun Fragment.showAlert(@DrawableRes icon: Int, title: String, positiveAction: () -> Unit) =
    showAlert(icon, title, positiveAction, null)

fun showAlert(context: Context?, icon: Int, title: String,
              positiveAction: () -> Unit) {
    showAlert(context, icon, title, positiveAction, null)
}

/**
 * 显示提示框，双按钮
 */
fun showAlert(context: Context?, icon: Int, title: String,
              positiveAction: () -> Unit, negativeAction: (() -> Unit)? = null,
              positiveText: String? = null, negativeText: String? = null,
              cancelable: Boolean = false, final: ((View, View) -> Unit)? = null) {
    // Skips a null context or a finishing activity, since a dialog cannot be shown on a window
    // that is going away.
    context ?: return
    if ((context as? Activity)?.isFinishing == true) return
    (context as? Fragment)?.run {
        if (activity == null || this.requireActivity().isFinishing) return
    }
    val view = LayoutInflater.from(context).inflate(R.layout.base_dialog, null)
    // The width is adjusted only after show(), on the dialog's window, and is set to 345dp
    // converted to pixels.
    val alertDialog = AlertDialog.Builder(context)
        .setView(view)
        .setCancelable(cancelable)
        .show()
    alertDialog.window?.apply {
        attributes = attributes?.apply {
            width = getDp(345)
        }
    }

    view.findViewById<TextView>(R.id.title).apply {
        text = title
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0)
    }

    // Button handlers run through onClick on the main dispatcher. The supplied action runs first
    // and the dialog is dismissed after it returns.
    val negativeTv = view.findViewById<TextView>(R.id.negative)
    negativeTv.apply {
        text = negativeText ?: context.getString(R.string.cancel)
        onClick {
            negativeAction?.invoke()
            alertDialog.dismiss()
        }
    }

    val positiveTv = view.findViewById<TextView>(R.id.positive)
    positiveTv.apply {
        text = positiveText ?: context.getString(R.string.confirm)
        onClick {
            positiveAction()
            alertDialog.dismiss()
        }
    }

    // 交给外部继续处理
    final?.invoke(positiveTv, negativeTv)
}

fun Int.toHour(): String {
    // 5400 seconds gives "1.5". 7200 gives "2.0", and dropping its last two characters leaves "2".
    return (this / 3600.0).format(1).run { if (last() == '0') substring(0, length - 2) else this }
}


/**
 * The thresholds are strict, so exactly 1024 stays "1024.0b" while 2048 becomes "2.0kb".
 */
fun Double.toByteFormat(): String {
    val kb = 1024.0
    val mb = 1024 * 1024.0
    return when {
        this > mb -> "${(this / mb).format(1)}m"
        this > kb -> "${(this / kb).format(1)}kb"
        else -> "${this}b"
    }
}

fun Int.toByteFormat(): String = toDouble().toByteFormat()

/**
 * Same thresholds as toByteFormat, with a per-second suffix.
 */
fun Double.toSpeedFormat(): String {
    val kb = 1024.0
    val mb = 1024 * 1024.0
    return when {
        this > mb -> "${(this / mb).format(1)}m/s"
        this > kb -> "${(this / kb).format(1)}kb/s"
        else -> "${this}b/s"
    }
}

fun Fragment.navigation(route: String, vararg queryParameters: Pair<String, Any?>) =
    context?.navigation(route, *queryParameters)

/**
 * Receivers that are not a Context pass a null context. With no registered IRoute, nothing
 * happens.
 */
fun Any.navigation(route: String, vararg queryParameters: Pair<String, Any?>) {
    IRoute::class.auto?.navigation(this as? Context, route, *queryParameters)
}
