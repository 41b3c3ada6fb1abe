/*
 * Steps one of three control values kept on a FactoryDataActivity up or down by one, sends the new
 * value to the device through MobiDeviceModule, and shows it using the activity's show methods.
 * Action codes 0/1 adjust resistance, 2/3 speed and 4/5 incline, which matches the way
 * FactoryDataActivity.setDevice builds these listeners. The activity owns the counters. This
 * listener changes them in place, so each click builds on the previous one.
 */
package com.garvefen.devicemanager.ui.main

import android.view.View
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceModule

class AdjustClickListener(
    private val action: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // The cast on this line also smart-casts target, so the later unqualified target.res
            // compiles. The same holds in every branch.
            0 -> {//阻力+
                (target as FactoryDataActivity).res++
                val res = target.res
                val max = MobiDeviceInfo.currentMobiDeviceEntity!!.resistanceMAX
                // With resistanceMAX 10 and res 10, the increment gives 11, which is outside
                // 1..10. res is set back to 10 and nothing is sent or shown.
                if (res in 1..max) {
                    MobiDeviceModule.controlDeviceRes(target.res)
                    target.showResistance(target.res)
                }else{
                    target.res =   MobiDeviceInfo.currentMobiDeviceEntity!!.resistanceMAX
                }
            }
            1 -> {//阻力-
                (target as FactoryDataActivity).res--
                val  res =   target.res
                val  max  = MobiDeviceInfo.currentMobiDeviceEntity!!.resistanceMAX
                // With res 1, the decrement gives 0, so res is reset to 1 and no command is sent.
                // A value above max also falls back to 1.
                if(res < 1 || max<res){
                    target.res =  1
                }else{
                    MobiDeviceModule.controlDeviceRes(target.res)
                    target.showResistance(target.res)
                }
            }
            2 -> {//push速度+
                (target as FactoryDataActivity).spm++
                // Speed is sent without an upper range check; speed-down stops at 1.
                MobiDeviceModule.controlTreadmillSpeed(target.spm.toDouble())
                target.showSpm(target.spm)
            }
            3 -> {//push速度-
                (target as FactoryDataActivity).spm--
                val  spm =   target.spm
                // Speed stops at 1 in the same way: when it drops to 0 it is reset to 1 without
                // sending anything.
                if (spm < 1) {
                    target.spm = 1
                } else {
                    MobiDeviceModule.controlTreadmillSpeed(target.spm.toDouble())
                    target.showSpm(target.spm)
                }
            }
            4 -> {//push坡度+
                (target as FactoryDataActivity).incline++
                MobiDeviceModule.controlTreadmillIncline(target.incline)
                target.showIncline(target.incline)

            }
            5 -> {//push坡度-
                (target as FactoryDataActivity).incline--
                MobiDeviceModule.controlTreadmillIncline(target.incline)
                target.showIncline(target.incline)
            }
        }
    }
}
