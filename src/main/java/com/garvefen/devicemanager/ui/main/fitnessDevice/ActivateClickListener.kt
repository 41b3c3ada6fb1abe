/*
 * Opens the device activation screen through ARouter on any click, and one shared instance serves
 * as the listener.
 */
package com.garvefen.devicemanager.ui.main.fitnessDevice

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class ActivateClickListener: View.OnClickListener {
    companion object {
        val instance = ActivateClickListener()
    }
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/device/activate").navigation()
    }
}
