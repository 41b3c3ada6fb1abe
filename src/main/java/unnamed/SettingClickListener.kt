/*
 * Handles taps on the settings screen, with type choosing the action. The actions are opening the
 * third-party accounts route, sending the user to an app store page for this package, clearing
 * cache folders, or opening the privacy policy through the in-app web route. target must be a
 * SettingActivity for every type, or the cast throws.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.navigation
import com.garvefen.base.ext.toast
import com.jalmezo.base.R
import com.jalmezo.base.data.Constant
import com.jalmezo.sport.ui.user.SettingActivity

class SettingClickListener(private val type: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                (this.target as SettingActivity).navigation("/user/third_party")
            }
            1 -> {
                val str1 = "厂商=" + Build.BRAND
                val settingActivity = this.target as SettingActivity
                // The try yields an empty string when the market intent starts. When starting it
                // throws, the catch yields a web store URL for some brands and an empty string for
                // the rest. Only a non-empty result is opened further down.
                val value = try {
                    val uri = Uri.parse("market://details?id=" + settingActivity.getPackageName())
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // For the listed brands the intent is pinned to that brand's store package.
                    // Other brands leave the choice of handler to the system.
                    val str3 = when (Build.BRAND.lowercase()) {
                        "huawei", "honor", "nova" -> "com.huawei.appmarket"
                        "oppo", "oneplus" -> "com.oppo.market"
                        "xiaomi", "redmi" -> "com.xiaomi.market"
                        "vivo" -> "com.bbk.appstore"
                        else -> ""
                    }
                    if (str3.isNotEmpty()) {
                        intent.setPackage(str3)
                    }
                    intent.addFlags(268435456)
                    settingActivity.startActivity(intent)
                    ""
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    // On failure, the listed brands get a toast naming their store and other
                    // brands get none.
                    val str4 = when (Build.BRAND.lowercase()) {
                        "oneplus" -> "请从oppo应用市场下载"
                        "oppo" -> "请从oppo应用市场下载"
                        "xiaomi" -> "请从小米应用市场下载"
                        "redmi" -> "请从小米应用市场下载"
                        "vivo" -> "请从vivo应用市场下载"
                        "huawei", "honor", "nova" -> "请从华为应用市场下载"
                        else -> ""
                    }
                    if (str4.isNotEmpty()) {
                        toast(str4)
                    }
                    // Only Huawei devices and unknown brands fall back to a web store page
                    when (Build.BRAND.lowercase()) {
                        "huawei", "honor", "nova" -> "https://appgallery.cloud.huawei.com/appDetail?pkgName=" + settingActivity.getPackageName()
                        "oppo", "oneplus", "xiaomi", "redmi", "vivo" -> ""
                        else -> "https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName()
                    }
                }
                // Empty strings are mapped to null, so the second let opens a browser intent only
                // when the catch produced a fallback URL.
                value?.let {
                    if (!value.isEmpty()) {
                        value
                    } else {
                        null
                    }
                }?.let {
                        val uri = Uri.parse(it)
                        val intent = Intent("android.intent.action.VIEW", uri)
                        intent.addFlags(268435456)
                        settingActivity.startActivity(intent)
                    }
            }
            2 -> {
                val settingActivity = this.target as SettingActivity
                settingActivity.deleteRecursively(settingActivity.cacheDir)
                // The internal cache is always cleared, and the external cache only when the
                // external storage state is "mounted".
                if (Environment.getExternalStorageState() == "mounted") {
                    settingActivity.deleteRecursively(settingActivity.externalCacheDir)
                }
                toast("清理成功")
            }
            3 -> {
                val settingActivity = this.target as SettingActivity
                // Opens the web route with the privacy policy string as its title and
                // Constant.PRIVACY_AGREEMENT as its URL.
                ARouter.getInstance().build("/app/web")
                    .withString("extra_title", settingActivity.getString(R.string.privacy_policy))
                    .withString("url", Constant.PRIVACY_AGREEMENT).navigation()
            }
        }
    }
}
