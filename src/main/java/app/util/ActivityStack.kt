package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils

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

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) = BarUtils.setStatusBarColor(activity, color)
}
