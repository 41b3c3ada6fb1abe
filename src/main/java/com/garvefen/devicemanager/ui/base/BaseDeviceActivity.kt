/*
 * Base activity for device screens that runs an action only after permission, GPS or Bluetooth
 * checks pass. Each helper takes a success lambda. When a permission is denied, it opens this
 * app's system settings page, and most helpers show a toast first. Location permission is
 * requested only when GPS is already on. Otherwise a dialog offers the location settings screen.
 * Bluetooth and GPS prompts use startActivityForResult with request codes 1024 and 1.
 */
package com.garvefen.devicemanager.ui.base

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.garvefen.base.ext.showAlert
import com.garvefen.base.ext.toast
import com.garvefen.base.ui.base.BaseActivity
import com.garvefen.base.util.EasyPermissionHelper
import com.garvefen.base.util.GpsUtil
import com.garvefen.devicemanager.R
import com.garvefen.mobi.device.tools.blueEnable
import timber.log.Timber

abstract class BaseDeviceActivity : BaseActivity() {

    override fun getLayoutId(): Int? {
        return null
    }

    override fun initView() {
    }

    override fun initData() {
    }

    private fun go2System() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            // NEW_TASK starts the settings screen in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
            // Failures, such as no activity handling the intent, are only logged.
            Timber.e("go2System::" + e)
        }
    }

    /**
     * 请求定位权限，成功后执行回调
     */
    private fun loadPermission(yes: () -> Unit = {}) {
        EasyPermissionHelper.requestLocation({
            yes()
        }, {
            toast(getText(R.string.device_manager_open_location))
            go2System()
        })
    }

    /**
     * 检查GPS如果没有打开则提示用户打开
     *
     */
    fun checkGpsOpenLoadPermission(block: () -> Unit = {}) {
        // When GPS is off, block never runs and no permission is requested, so the caller must
        // invoke this again after GPS is enabled.
        val isOpen = GpsUtil.isOpen(this)
        if (isOpen) {
            loadPermission({
                block()
            })
        } else if (!isOpen) {
            showGpsSettingDialog()
        }
    }

    private fun showGpsSettingDialog() {
        val text = getString(R.string.device_manager_open_location_hint)
        showAlert(this, android.R.drawable.ic_dialog_info, text, {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // The result returns under request code 1, and GPS is not rechecked here.
            startActivityForResult(intent, 1)
        }, {}, null, null, false)
    }

    fun hideSoftKeyPad(view: View) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun readPermission(yes: () -> Unit = {}) {
        EasyPermissionHelper.requestStorage({
            yes()
        }, {
            toast(getText(R.string.device_manager_open_write))
            go2System()
        })
    }

    fun writePermission(yes: () -> Unit = {}) {
        // Requests the same storage permission as readPermission.
        EasyPermissionHelper.requestStorage({
            yes()
        }, {
            toast(getText(R.string.device_manager_open_write))
            go2System()
        })
    }

    fun cameraPermission(yes: () -> Unit = {}) {
        EasyPermissionHelper.requestCameraAndStorage({
            yes()
        }, {
            // 申请权限失败回调
            go2System()
        })
    }

    /**
     * The one-argument form passes an empty failure callback.
     */
    fun needBle(yes: () -> Unit) = needBle(yes, {})

    fun needBle(yes: () -> Unit, no: () -> Unit = {}) {
        if (blueEnable()) {
            yes()
        } else {
            // no runs before the enable prompt starts, and yes is not called if the user then
            // turns Bluetooth on.
            no()
            val enableBlueIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBlueIntent, 1024)
        }
    }
}
