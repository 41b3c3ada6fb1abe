/*
 * Forwards the held GeneralSportData to a callback only when its frequency is not exactly 0.0; a
 * frequency of 0.0 sends nothing.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.sportstatemachineInterface.GeneralSportData

class ConnectBleFtmsDevice6_1_2(private val generalSportData: GeneralSportData) :
    (DeviceMotionDataCallBack) -> Unit {
    override fun invoke(callBack: DeviceMotionDataCallBack) {
        if (generalSportData.frequency != 0.0) callBack.upGeneralSportData(
            generalSportData
        )
    }
}
