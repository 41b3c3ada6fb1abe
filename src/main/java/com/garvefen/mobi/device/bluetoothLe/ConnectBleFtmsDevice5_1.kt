/*
 * Turns a treadmill data packet into a TreadmillData object and passes it to the motion-data
 * callback. Any non-empty packet first marks the FTMS device type as 3 on the service. The decoded
 * fields then fill a TreadmillData seeded with the current TreadmillConstant.treadmillState. Heart
 * rate is also pushed to the service on its own path.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.bluetoothLe.ftms.TreadmillDataFlags
import com.garvefen.mobi.device.data.TreadmillData
import com.garvefen.mobi.device.tools.isNotNull
import timber.log.Timber

class ConnectBleFtmsDevice5_1(private val outer: BluetoothLeService) : (ByteArray) -> Unit {

    override fun invoke(data: ByteArray) {
        Timber.w("BluetoothLeService-Treadmill_Data 2ACD")
        if (data.isNotEmpty()) {
            //判断为跑步机数据
            outer.renewFTMSDeviceType(3)
            val dataList = TreadmillDataFlags.Companion.convertBytesToData(data)
            // If no field decodes, no TreadmillData is sent, though the device type has already
            // been set.
            if (dataList.isNotEmpty()) {
                val treadmillData = TreadmillData(TreadmillConstant.treadmillState)
                dataList.forEachIndexed { _, flags ->
                    "Treadmill_Data:${flags.name}-${flags.value}"
                    when (flags.name) {
                        TreadmillDataFlags.InstantaneousSpeed.name -> {
                            treadmillData.speed = flags.value
                        }
                        TreadmillDataFlags.TotalDistance.name -> {
                            treadmillData.distance = flags.value
                        }
                        TreadmillDataFlags.Incline.name -> {
                            // toInt truncates toward zero, so an incline of 2.7 becomes 2 and -1.5
                            // becomes -1.
                            treadmillData.incline = flags.value.toInt()
                        }
                        TreadmillDataFlags.TotalEnergy.name -> {
                            treadmillData.calories = flags.value
                        }
                        TreadmillDataFlags.ElapsedTime.name -> {
                            treadmillData.duration = flags.value.toInt()
                        }
                        TreadmillDataFlags.HeartRate.name -> {
                            val heartRate = flags.value
                            "Treadmill_Data heartRate=$heartRate"
                            // A rate of zero or less is stored as -1 in the data but posted to the
                            // service as 0.
                            if (heartRate > 0.0) {
                                outer.postHeartData(heartRate.toInt())
                                treadmillData.heartRate = heartRate.toInt()
                            } else {
                                treadmillData.heartRate = -1
                                outer.postHeartData(0)
                            }
                        }
                        else -> {
                        }
                    }
                }
                // Heart data was already posted inside the loop, before and apart from this
                // hand-off.
                outer.deviceMotionDataCallBack.isNotNull {
                    it.updateTreadmillData(treadmillData)
                }
            }
        }
    }
}
