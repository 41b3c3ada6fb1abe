/*
 * Dispatches clicks on ManagerBleActivity's controls by a type code: 0 counts rapid title taps to
 * open FactoryDataActivity, 1 toggles the Bluetooth scan, and 2 closes the activity.
 */
package com.garvefen.devicemanager.ui.main

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.garvefen.base.ext.toast
import com.garvefen.mobi.device.tools.cancelScan

class ManagerBleClickHandler(
    private val type: Int,
    private val owner: ManagerBleActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Shifts the tap times left and stores the newest last, so hits keeps the latest
                // seven.
                System.arraycopy(owner.hits, 1, owner.hits, 0, owner.hits.size - 1)
                owner.hits[owner.hits.size - 1] = SystemClock.uptimeMillis()
                // Taps at 0, 300, ..., 1800 ms leave hits[0] = 0, which is at least 1800 − 2000,
                // so seven taps within two seconds open the screen.
                if (owner.hits[0] >= SystemClock.uptimeMillis() - owner.duration) {
                    toast("进入工厂模式~")
                    owner.startActivity(Intent(owner, FactoryDataActivity::class.java))
                }
            }
            1 -> {
                if (owner.isInScan) {
                    cancelScan()
                    // The flag is cleared here right away, because otherwise it would stay set
                    // until the activity's animation timer fires.
                    owner.isInScan = false
                } else {
                    owner.needConnectionDevice = null
                    owner.scanBle()
                }
            }
            2 -> {
                owner.finish()
            }
        }
    }
}
