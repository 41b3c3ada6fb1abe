package com.garvefen.mobi.device.serialPort

import android.os.Build
import com.garvefen.base.ext.toast

object SerialPortTool {


    // Runs the callback matching the board vendor reported by the device.
    internal fun differentHardware(
        boqun: () -> Unit = {},
        vantron: () -> Unit = {}
    ) {
        // The match is exact and case-sensitive; any other manufacturer runs neither callback,
        // only the toast.
        when(Build.MANUFACTURER){
            "boqun" -> boqun()
            "vantron" -> vantron()
            else -> toast("?")
        }
    }

}
