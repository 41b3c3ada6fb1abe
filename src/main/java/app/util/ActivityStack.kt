package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.jalmezo.base.ext.getPreference

/**
 * The running application, its top activity, and screen helpers, for code that has no context at
 * hand.
 */
object ActivityStack {
    @JvmStatic
    fun getApp(): Application = Utils.getApp()

    @JvmStatic
    fun application(): Application = Utils.getApp()

    @JvmStatic
    fun currentContext(): Context = ActivityUtils.getTopActivity() ?: Utils.getApp()

    @JvmStatic
    fun currentActivity(): Activity? = ActivityUtils.getTopActivity()

    @JvmStatic
    fun topActivity(): Activity? = ActivityUtils.getTopActivity()

    @JvmStatic
    fun getTopActivity(): Activity = ActivityUtils.getTopActivity()

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) =
        BarUtils.setStatusBarLightMode(activity, isLightMode)

    /** True when the stored access token is older than the lifetime /o/token/ gives it (36000 s). */
    @JvmStatic
    fun isTokenExpired(): Boolean =
        System.currentTimeMillis() - getPreference().tokenSavedAt >= 36000_000L

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) = BarUtils.setStatusBarColor(activity, color)
}
