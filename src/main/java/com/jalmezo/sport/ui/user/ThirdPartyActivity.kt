/*
 * Shows a screen with two rows for external training apps. Tapping a row searches the device's
 * installed packages for that app's package name. If the package is found, it starts that app's
 * launch intent; if not, it shows a toast. The check-and-launch helper is static, so each click
 * listener passes the activity along with the clicked view's context.
 */
package com.jalmezo.sport.ui.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.toast
import com.garvefen.base.ui.base.BaseActivity
import com.jalmezo.sport.R

@Route(path = "/user/third_party")
class ThirdPartyActivity: BaseActivity() {

    /**
     * A package name is matched exactly against the installed packages, so a wrong name makes its
     * row always report the app as missing.
     */
    private val kinomapPackage = "com.kinomap.training"
    private val zwiftPackage = "com.zwift.android.prod"

    override fun getLayoutId(): Int? {
        return R.layout.activity_third_party_layout
    }

    override fun initView() {
        super.initView()
        findViewById<LinearLayout>(R.id.linear_zwift).setOnClickListener {
            launchIfInstalled(this, it.context, zwiftPackage)
        }
        findViewById<LinearLayout>(R.id.linear_kinomap).setOnClickListener {
            launchIfInstalled(this, it.context, kinomapPackage)
        }
    }

    override fun onStart() {
        super.onStart()
        // The title is set here rather than in initView, so it is reapplied every time the screen
        // becomes visible.
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.third_party_apps)
    }

    companion object {
        @SuppressLint("QueryPermissionsNeeded")
        private fun launchIfInstalled(
            activity: ThirdPartyActivity,
            context: Context,
            packageName: String
        ) {
            // Every installed package is checked with flags 0, and names are compared
            // case-sensitively. If a NameNotFoundException is thrown, it is logged and the app
            // counts as not installed.
            val isInstalled = try {
                context.packageManager.getInstalledPackages(0).any {
                    it?.packageName?.equals(packageName) == true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
            if (isInstalled) {
                activity.startActivity(activity.packageManager.getLaunchIntentForPackage(packageName))
            } else {
                "本机无APP请下载后重试".toast()
            }
        }
    }
}
