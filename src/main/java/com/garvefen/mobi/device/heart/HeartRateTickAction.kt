/*
 * On each timer tick, the chain's proceed() result is stored as the published heart rate.
 */
package com.garvefen.mobi.device.heart

import com.garvefen.mobi.device.tools.RxTimerUtil

object HeartRateTickAction : RxTimerUtil.RxAction {
    override fun action(count: Long) {
        HeartRateRecord.heartRate = HeartRateRecord.heartRateChain.proceed()
    }
}
