package com.garvefen.mobi.device.impl

import android.content.Context
import com.garvefen.base.ext.navigation
import com.garvefen.base.ext.preferences
import com.garvefen.base.ext.showAlert
import com.garvefen.base.spi.IBluetooth
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.R
import com.lxj.xpopup.impl.ConfirmPopupView
import k.d.a.a.b.a
import k.r.b.c.c
import q0.y.b

class IBluetoothImpl : IBluetooth {
    override fun check(context: Context, action: () -> Unit) {
        // When a device entity is already set, action runs with no prompt.
        if (MobiDeviceInfo.currentMobiDeviceEntity != null) {
            action()
        } else {
            context.showAlert(
                    R.drawable.base_bluetooth,
                    context.getString(
                            R.string.device_bluetooth,
                            when (preferences.deviceType) {
                                // deviceType values: 0 rowing machine, 1 bike, 2 elliptical. Any
                                // other value, including 3, gets the generic "设备".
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
                        // Opens /device/home. action is passed as the other handler, so the user
                        // can still go on without connecting.
                        navigation(
                                this,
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
        // When k.a.b.b.c() is true, action runs without any device check.
        if (k.a.b.b.c()) {
            action()
        } else {
            if (MobiDeviceInfo.currentMobiDeviceEntity != null) {
                action()
            } else {
                // If b.X() returns null, no popup is shown and action never runs.
                val activity = b.X()
                activity?.apply {
                    val popupInfo = c()
                    val view = ConfirmPopupView(this, 0)
                    view.setTitleContent(
                            "",
                            b.C().getString(
                                    R.string.device_bluetooth,
                                    when (preferences.deviceType) {
                                        // Unlike check(), 3 maps to treadmill here, and unknown
                                        // types get the English "Device".
                                        0 -> {
                                            b.C()
                                                    .getString(R.string.rowing_machine)
                                        }
                                        1 -> {
                                            b.C()
                                                    .getString(R.string.cycling_bike)
                                        }
                                        2 -> {
                                            b.C()
                                                    .getString(R.string.elliptical_machine)
                                        }
                                        3 -> {
                                            b.C()
                                                    .getString(R.string.treadmill)
                                        }
                                        else -> {
                                            "Device"
                                        }
                                    }
                            ),
                            null
                    )
                    view.setCancelText(b.C().getString(R.string.skip))
                    view.setConfirmText(b.C().getString(R.string.connect))
                    // In XPopup, the first listener is confirm (connect, navigate with this
                    // activity) and the second is cancel (skip, run action).
                    view.setListener(
                            { a.b().a("/device/home").navigation(this) },
                            {
                                action()
                            }
                    )
                    // The cancel button must stay visible, or the skip path that runs action
                    // becomes unreachable.
                    view.isHideCancel = false
                    view.popupInfo = popupInfo
                    view.show()

                }

            }

        }
    }
}
