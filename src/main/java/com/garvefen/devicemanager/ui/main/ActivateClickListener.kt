/*
 * A shared, stateless click listener that sends any click to the /device/activate route.
 */
package com.garvefen.devicemanager.ui.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object ActivateClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/device/activate").navigation()
    }
}
