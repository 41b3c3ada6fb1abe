/*
 * Turns a two-byte interval into live workout data for the service's device type. Rowing machines
 * feed it to rowingAnalysis and forward a snapshot of its results, while bikes and ellipticals
 * convert it into a rate for upRpm. Both paths go through the two lambdas given to the service's
 * judgmentIntervalValue, and the second lambda acts only for rowing when intervalValue is 3.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.data.RowingInstantData
import com.garvefen.mobi.device.event.PingEvent
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.device.tools.unsignedByte
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus

/**
 * 解析两字节的间隔时间并分发实时数据
 */
class DidConnect13Callback(private val owner: DidConnect13) :(ByteArray)->Unit{
    override fun invoke(params: ByteArray) {
        // Everything below reads state from owner.service, so deviceType, rowingAnalysis,
        // numberMagnets and intervalValue are shared with that service.
        owner.service.apply {
            // The value is big-endian with the first byte high: bytes 0x01, 0x2C give 256 + 44 =
            // 300.
            val during = (unsignedByte(params[0]) shl 8 or 0x00) or
                    (unsignedByte(params[1]) shl 0 or 0x00)
            judgmentIntervalValue({
                // Device types other than these three produce no output in this lambda.
                when(deviceType){
                    DeviceType.ROWING_MACHINE.deviceTypeIndex->{
                        rowingAnalysis.append(during)
                        val data = RowingInstantData(
                            state =  rowingAnalysis.state,
                            speed =  rowingAnalysis.speed,
                            spm =  rowingAnalysis.spm,
                            caloriePerSecond =  rowingAnalysis.caloriePerSecond,
                            graphValue  =  rowingAnalysis.graphValue,
                            backTime =  rowingAnalysis.backTime,
                            pullTime = rowingAnalysis.pullTime,
                            power =  rowingAnalysis.power,
                            strokeEnergy =  rowingAnalysis.strokeEnergy,
                            strokeDistance =  rowingAnalysis.strokeDistance,
                            pullLength =  rowingAnalysis.pullLength,
                            maxF =  rowingAnalysis.maxF,
                            avgF =  rowingAnalysis.avgF
                        )
                        // This call passes false, while the rowing update in the second lambda
                        // passes true.
                        isNotNull(
                            deviceMotionDataCallBack
                        ) {
                            it.updateInstantData(data,false)
                        }
                    }
                    DeviceType.BIKE.deviceTypeIndex,
                    DeviceType.ELLIPTICAL_MACHINE.deviceTypeIndex->{
                        // A zero interval would make 60.0 / during infinite, so this case sends
                        // PingEvent on SportStateMachineBus instead of a rate.
                        if (during != 0) {
                            // Example: during 500 gives 60 / 500 * 1000 = 120, and with
                            // numberMagnets 2 the value passed to upRpm is 60.
                            var speed = 60.0 / during * 1000
                            speed /= numberMagnets
                            isNotNull(
                                deviceMotionDataCallBack
                            ) {
                                upRpm(it, speed)
                            }
                        } else {
                            //send重置运动
                            SportStateMachineBus.send(PingEvent)
                        }
                    }

                }
            },{
                // Any other intervalValue, and any device type but rowing, makes this lambda do
                // nothing.
                if(intervalValue.toInt() == 3){
                    when(deviceType){
                        DeviceType.ROWING_MACHINE.deviceTypeIndex->{
                            // This path also appends the interval to rowingAnalysis, and its
                            // snapshot differs only in caloriePerSecond being 0.0.
                            rowingAnalysis.append(during)
                            val data = RowingInstantData(
                                state =  rowingAnalysis.state,
                                speed =  rowingAnalysis.speed,
                                spm =  rowingAnalysis.spm,
                                caloriePerSecond =  0.0,
                                graphValue  =  rowingAnalysis.graphValue,
                                backTime =  rowingAnalysis.backTime,
                                pullTime = rowingAnalysis.pullTime,
                                power =  rowingAnalysis.power,
                                strokeEnergy =  rowingAnalysis.strokeEnergy,
                                strokeDistance =  rowingAnalysis.strokeDistance,
                                pullLength =  rowingAnalysis.pullLength,
                                maxF =  rowingAnalysis.maxF,
                                avgF =  rowingAnalysis.avgF
                            )
                            isNotNull(deviceMotionDataCallBack) {
                                it.updateInstantData(data,true)
                            }
                        }
                    }
                }
            })
        }
    }
}
