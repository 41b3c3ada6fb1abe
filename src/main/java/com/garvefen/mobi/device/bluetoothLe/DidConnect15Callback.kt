/*
 * Decodes a packet of at least nine bytes into speed, incline, cadence, duration, distance and
 * calories, then routes them by the service's deviceType. Treadmills have the service's
 * treadmillEntity mutated and sent via updateTreadmillEntity, and other types get a new
 * GeneralSportData with an optional power value.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.tools.getIncline
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.device.tools.unsignedByte
import com.garvefen.mobi.sportstatemachineInterface.GeneralSportData
import com.clj.fastble.utils.HexUtil

/**
 * 运动数据
 */
class DidConnect15Callback(private val owner: DidConnect15) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        owner.service.apply {
            judgmentIntervalValue {
                // Packets of eight bytes or fewer are dropped silently, since the fixed fields use
                // bytes 0 to 8.
                if (data.isNotEmpty() && data.size > 8) {
                    // Speed is in tenths: byte 0x50 (80) gives 8.0.
                    val speed = unsignedByte(data[0]).toDouble() / 10
                    val incline = getIncline(unsignedByte(data[1]))
                    val strik = unsignedByte(data[2]).toDouble()
                    // Duration, distance and calories are big-endian pairs: bytes 0x01, 0x2C give
                    // 300, and calorie bytes 0x00, 0x7B give 12.3.
                    val duration = unsignedByte(data[3]) * 256 + unsignedByte(data[4])
                    val distance =
                        (unsignedByte(data[5]) * 256 + unsignedByte(data[6])).toDouble()
                    val calories = (unsignedByte(data[7]) * 256 + unsignedByte(data[8])) / 10.0

                    // Example: speed 8.0 and strik 120 give 5 * 8 / 18 * 60 * 100 / 120 ≈ 111.1; a
                    // zero strik would give infinity or NaN, hence the nonzero check below.
                    val mSpace = 5 * speed / 18 * 60 * 100 / strik
                    // This is false when there is no current device entity; otherwise it is
                    // whether machineType equals the hex text of byte 0x18, and the result is
                    // logged on every packet.
                    val is0x18Treadmill = MobiDeviceInfo.currentMobiDeviceEntity?.let {
                        val is18 = it.machineType == HexUtil.formatHexString(byteArrayOf(0x18),false)
                        Timber.e("is0x18Treadmill:${is18}")
                        is18
                    } ?: false
                    when (deviceType) {
                        DeviceType.TREADMILL.deviceTypeIndex -> {
                            isNotNull(
                                deviceMotionDataCallBack
                            ) {
                                treadmillEntity.apply {
                                    state = TreadmillConstant.treadmillState
                                    this.speed = speed
                                    // That machine type has its distance and calories multiplied
                                    // by 10, so a distance of 300 becomes 3000.
                                    this.distance = if (is0x18Treadmill){
                                        distance * 10
                                    }else{
                                        distance
                                    }
                                    this.calories = if (is0x18Treadmill) {
                                        calories * 10
                                    } else {
                                        calories
                                    }
                                    this.incline = incline
                                    this.duration = duration
                                    this.frequency = strik
                                    // Otherwise stepDistance keeps the value the entity already
                                    // held.
                                    if (speed != 0.0 && strik != 0.0) {
                                        stepDistance = mSpace
                                    }
                                }
                                it.updateTreadmillEntity(treadmillEntity)
                            }
                        }
                        else -> {
                            //解析功率
                            val power = if (data.size == 11) {
                                // Power comes from bytes 9 and 10 only when the packet is exactly
                                // 11 bytes; any other length reports 0.
                                unsignedByte(data[9]) * 256 + unsignedByte(data[10])
                            } else {
                                0
                            }
                            isNotNull(deviceMotionDataCallBack) {
                                // The deviceType in this payload comes from the current device
                                // entity, or is -1 without one, not from the service's deviceType
                                // used for routing.
                                it.upGeneralSportData(
                                    GeneralSportData(
                                        deviceType = MobiDeviceInfo.currentMobiDeviceEntity?.deviceType?.deviceTypeIndex?:-1,
                                        frequency = strik,//运动个数和频率踏频数
                                        speed = speed,//速度 (公里时速)
                                        calories = calories,//卡诺里(卡)
                                        distance = distance,//运动距离(公里)
                                        duration = duration,//运动时长(秒)
                                        power = power
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
