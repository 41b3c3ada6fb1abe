/*
 * Wraps the PermissionUtils request flow in one-call helpers for camera, storage, location and a
 * combined set. A request first checks each permission, and if all are already held, granted runs
 * at once. Otherwise a 300 ms timer is started, and when it fires an indefinite Snackbar appears
 * at the top of the top activity explaining the need while the system prompt is up. The shared
 * mDispose and mSnackBar fields hold that pending timer and the shown Snackbar. dismissTipSnackBar
 * clears both before each new request and from the rationale listener and the result callbacks.
 */
package com.garvefen.base.util

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garvefen.base.R
import com.garvefen.base.ext.getColor
import com.garvefen.base.ext.getString
import com.garvefen.base.ext.toast
import com.garvefen.mobirowinglite.app.widget.dialog.DialogHelper
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.util.ActivityStack

object EasyPermissionHelper{

    /**
     * Timer subscription for the pending tip. Disposing it before it fires means the Snackbar
     * never appears, so an answer given within 300 ms skips the tip.
     */
    private var mDispose: Disposable? = null
    /**
     * Set by TipSnackBarConsumer once the tip is shown, and null when no tip is visible.
     */
    private var mSnackBar: Snackbar? = null

    /**
     * 关闭提醒授权的SnackBar
     */
    fun dismissTipSnackBar() {
        // Dismisses the visible tip and cancels a timer that has not fired yet. Both fields are
        // nulled, so a second call does nothing.
        mSnackBar?.let {
            it.dismiss()
            mSnackBar = null
        }
        mDispose?.let {
            it.dispose()
            mDispose = null
        }
    }

    private val permissionTipMap = mapOf(
        "CAMERA" to getString(R.string.take_photos),
        "STORAGE" to getString(R.string.storage),
        "LOCATION" to getString(R.string.location)
    )

    /**
     * Runs on the main thread when the timer fires. It builds the tip Snackbar over the top
     * activity's content view and stores it in mSnackBar so later callbacks can dismiss it.
     */
    private class TipSnackBarConsumer(private val tips: String) : Consumer<Any> {
        override fun accept(aLong: Any?) {
            val appContent = ActivityStack.getTopActivity().findViewById<View>(android.R.id.content)
            val snackbar = Snackbar.make(appContent, tips, Snackbar.LENGTH_INDEFINITE)
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(getColor(R.color.white_06))
            val snackWidth = snackbar.view.layoutParams.width
            val snackHeight = snackbar.view.layoutParams.height
            // Swaps in FrameLayout params that keep the Snackbar's own width and height but pin it
            // to the top centre with zero margins, in place of its usual bottom placement.
            val slp = FrameLayout.LayoutParams(snackWidth, snackHeight).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                setMargins(0, 0, 0, 0)
            }
            snackbar.view.layoutParams = slp
            snackbar.show()
            mSnackBar = snackbar
        }
    }

    /**
     * Error path of the timer subscription. A failure while building or showing the tip is only
     * printed and never reaches the caller's callbacks.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 自定义请求权限逻辑
     *
     * @param tips 权限描述
     * @param granted 允许回调
     * @param denied 拒绝回调
     * @param isRationale 如果拒绝并不再提醒，是否需要提醒打开应用程序详情页授权
     * @param permissions 权限
     */
    private fun request(
        tips: String, granted: () -> Unit, denied: () -> Unit, isRationale: Boolean = true, vararg permissions: String
    ) {
        var isGranted = true;
        // Stops at the first permission that is not held. If no permissions are passed, the loop
        // is skipped, isGranted stays true and granted runs directly.
        for (p in permissions) {
            if (!PermissionUtils.isGranted(p)) {
                isGranted = false;
                break;
            }
        }
        if (isGranted) {
            granted()
            return
        }
        // Cancels any tip left by an earlier request before mDispose is replaced, so an old timer
        // cannot show a stale Snackbar.
        dismissTipSnackBar()
        // 延迟300ms显示权限说明的SnackBar
        mDispose = Observable.timer(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TipSnackBarConsumer(ActivityStack.getApp().getString(R.string.permission_desc, tips)),
                ErrorLogConsumer
            )
        // Starts right after the timer is scheduled. Whichever of rationale, onGranted or onDenied
        // runs first dismisses the tip.
        PermissionUtils.permission(*permissions)
            .rationale(RationaleRequestListener(isRationale, tips))
            .callback(RequestCallback(granted, isRationale, tips, denied))
            .request()
    }

    private class RationaleRequestListener(
        private val isRationale: Boolean, private val tips: String
    ) : PermissionUtils.OnRationaleListener {
        override fun rationale(
            activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
        ) {
            dismissTipSnackBar()
            // Only when isRationale is true does the dialog get shouldRequest, which it uses to
            // continue or stop the prompt.
            if (isRationale) {
                val title = ActivityStack.getApp().getString(R.string.grant_the_permission, tips)
                DialogHelper.INSTANCE.showRationaleDialog(title, shouldRequest)
            }
        }
    }

    private class RequestCallback(
        private val granted: () -> Unit,
        private val isRationale: Boolean,
        private val tips: String,
        private val denied: () -> Unit
    ) : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: MutableList<String>) {
            dismissTipSnackBar()
            granted()
        }

        override fun onDenied(
            permissionsDeniedForever: MutableList<String>,
            permissionsDenied: MutableList<String>
        ) {
            dismissTipSnackBar()
            // The settings dialog appears only when permissionsDenied is non-empty and isRationale
            // is true. The toast and denied run on every denial.
            if (permissionsDenied.isNotEmpty() && isRationale) {
                DialogHelper.INSTANCE.showOpenAppSettingDialog(
                    ActivityStack.getApp().getString(
                        R.string.grant_the_permission,
                        tips
                    )
                )
            }
            toast(ActivityStack.getApp().getString(R.string.have_denied_permission_tip, tips))
            denied()
        }
    }

    /**
     * 请求全部权限
     *
     * @param granted 允许回调
     * @param denied 拒绝回调
     */
    fun requestAll(granted: () -> Unit, denied: () -> Unit = {}) {
        // Passes false for isRationale, so neither the rationale dialog nor the settings dialog is
        // shown. A denial gives only the toast and denied.
        request(ActivityStack.getApp().getString(R.string.camera_storage_phone_number_location_recording),
            granted, denied, false,
            "CAMERA",
            "STORAGE",
            "PHONE",
            "SMS",
            "LOCATION",
            "MICROPHONE")
    }

    /**
     * 请求录制视频/拍照权限
     *
     * @param granted callback回调
     * @param denied  callback拒绝事件回调
     */
    fun requestCamera(granted : () -> Unit, denied: () -> Unit = {}) {
        // Requests a single permission with isRationale true. The tips text fills the
        // permission_desc, grant_the_permission and have_denied_permission_tip messages.
        request(ActivityStack.getApp().getString(R.string.take_photos),
            granted, denied, true,
            "CAMERA")
    }

    /**
     * 请求读写外存储权限
     *
     * @param granted callback回调
     * @param denied  callback拒绝时事件回调
     */
    fun requestStorage(granted: () -> Unit = {}, denied: () -> Unit = {}) {
        request(ActivityStack.getApp().getString(R.string.storage), granted, denied,
            true,
            "STORAGE")
    }

    /**
     * 请求录制视频/拍照和访问相册权限
     *
     * @param granted callback回调
     * @param denied  拒绝时事件回调
     */
    fun requestCameraAndStorage(granted: () -> Unit, denied: () -> Unit = {}) {
        request(ActivityStack.getApp().getString(R.string.take_photos_and_access_your_album),
            granted, denied, true,
            "CAMERA",
            "STORAGE")
    }

    /**
     * 请求定位权限
     *
     * @param granted callback回调
     * @param denied  拒绝时事件回调
     */
    fun requestLocation(granted: () -> Unit, denied: () -> Unit = {}) {
        request(ActivityStack.getApp().getString(R.string.location), granted, denied, true,
            "LOCATION")
    }
}
