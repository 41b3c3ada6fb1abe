/*
 * Gates an action on a connected device. When MobiDeviceInfo has a current device, the action runs
 * at once. Otherwise a prompt names the device type from preferences.deviceType and offers either
 * to open /device/home or to skip and run the action anyway. check() uses showAlert with
 * hard-coded labels, while checkOversea() uses string resources in a ConfirmPopupView over the top
 * activity and skips the check entirely in the built-in flavor.
 */
package com.garvefen.mobi.device.impl

import android.content.Context
import com.garvefen.base.ext.navigation
import com.garvefen.base.ext.preferences
import com.garvefen.base.ext.showAlert
import com.garvefen.base.spi.IBluetooth
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.R
import com.lxj.xpopup.impl.ConfirmPopupView
import app.build.BuildFlavor
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.PopupInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class IBluetoothImpl : IBluetooth {
    override fun check(context: Context, action: () -> Unit) {
        if (MobiDeviceInfo.currentMobiDeviceEntity != null) {
            action()
        } else {
            // The first lambda, which navigates to /device/home, and action are passed as
            // showAlert's two callbacks, paired in order with the two labels that follow.
            showAlert(
                    context,
                    R.drawable.base_bluetooth,
                    context.getString(
                            R.string.device_bluetooth,
                            when (preferences.deviceType) {
                                // Example: deviceType 1 selects the second literal and fills it
                                // into R.string.device_bluetooth. A value of 3, or any other
                                // unmapped value, gets the generic label here, whereas
                                // checkOversea() gives 3 its own name.
                                0 -> {
                                    "划船机"
                                }
                                1 -> {
                                    "健身车"
                                }
                                2 -> {
                                    "椭圆机"
                                }
                                else -> {
                                    "设备"
                                }
                            }
                    ),
                    {
                        context.navigation(
                                "/device/home"
                        )
                    },
                    action,
                    "去连接",
                    "跳过",
                    true
            )
        }
    }

    override fun checkOversea(action: () -> Unit) {
        // On a built-in console, action runs without any device check.
        if (BuildFlavor.isBuiltInEnv()) {
            action()
        } else {
            if (MobiDeviceInfo.currentMobiDeviceEntity != null) {
                action()
            } else {
                // If ActivityUtils.getTopActivity() returns null, no popup is shown and action never runs.
                val activity = ActivityUtils.getTopActivity()
                activity?.apply {
                    val popupInfo = PopupInfo()
                    val view = ConfirmPopupView(this, 0)
                    // The title is empty, so only the content text is shown; it is built from the
                    // same format string, using resource labels.
                    view.setTitleContent(
                            "",
                            Utils.getApp().getString(
                                    R.string.device_bluetooth,
                                    when (preferences.deviceType) {
                                        0 -> {
                                            Utils.getApp()
                                                    .getString(R.string.rowing_machine)
                                        }
                                        1 -> {
                                            Utils.getApp()
                                                    .getString(R.string.cycling_bike)
                                        }
                                        2 -> {
                                            Utils.getApp()
                                                    .getString(R.string.elliptical_machine)
                                        }
                                        3 -> {
                                            Utils.getApp()
                                                    .getString(R.string.treadmill)
                                        }
                                        else -> {
                                            "Device"
                                        }
                                    }
                            ),
                            null
                    )
                    view.setCancelText(Utils.getApp().getString(R.string.skip))
                    view.setConfirmText(Utils.getApp().getString(R.string.connect))
                    // The confirm listener navigates to /device/home from this activity. The
                    // cancel listener runs action, so skipping proceeds without a device.
                    view.setListener(
                            { ARouter.getInstance().build("/device/home").navigation(this) },
                            {
                                action()
                            }
                    )
                    // Keeps the skip button visible, since it is the only path in this popup that
                    // runs action.
                    view.isHideCancel = false
                    // A default PopupInfo is set before show(), because the view is created
                    // directly rather than through a builder.
                    view.popupInfo = popupInfo
                    view.show()

                }

            }

        }
    }
}
