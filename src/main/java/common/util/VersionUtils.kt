package common.util

import com.blankj.utilcode.util.AppUtils

/**
 * The app's version for the settings screen.
 */
object VersionUtils {
    @JvmStatic
    fun getAppVersionName(): String = AppUtils.getAppVersionName()
}
