/*
 * Turns the device-info payload into a device type and resistance range. Byte 0 is the category
 * and byte 1 is the subtype. On success it saves the resistance settings, tags the current entity,
 * syncs the outer service and reports the connection. An unknown category instead disconnects the
 * device and turns off auto-connect.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.base.ext.toast
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceInfo.currentMobiDeviceEntity
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.R
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.bluetoothLe.bleTool.disconnectDevice
import com.garvefen.mobi.device.event.UpBleConnectInfoEvent
import com.garvefen.mobi.device.tools.isFalse
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.device.tools.saveDeviceName
import com.garvefen.mobi.device.tools.saveRowingSubType

/*
设备信息
0x01 心率(0x00)、手柄(0x01)
0x09 划船机
0x0A 动感单车
0x0B 椭圆机
0x0C 跑步机
         */
internal class DeviceTypeHandler(private val outer: DidConnectBleVer0x02Device5) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        // Byte 1 affects the type only for rowers and for category 0x01. For example, [0x01,0x00]
        // gives HEART_RATE, while [0x01,0x05] falls to OTHER.
        val type = when (data[0]) {
            0x09.toByte() -> {
                // For rowers, the subtype byte goes to the rowing analysis before the type is
                // fixed.
                outer.service.rowingAnalysis.changeType(data[1])
                DeviceType.ROWING_MACHINE
            }
            0x0A.toByte() -> DeviceType.BIKE
            0x0B.toByte() -> DeviceType.ELLIPTICAL_MACHINE
            0x0C.toByte() -> DeviceType.TREADMILL
            0x01.toByte() -> {
                when (data[1]) {
                    0x00.toByte() -> DeviceType.HEART_RATE
                    0x01.toByte() -> DeviceType.GAME_PAD
                    else -> DeviceType.OTHER
                }
            }
            else -> DeviceType.OTHER
        }
        // Categories or subtypes with no match below keep these defaults: mode 0 and a maximum of
        // 24.
        var resistanceMode = 0//默认 无
        var resistanceMax = 24//默认 无
        // Example: [0x0A,0x15] gives mode 3 and max 32, and [0x0B,0x12] gives mode 2 and max 8. A
        // bike with subtype 0x20 keeps mode 0 and max 24.
        when (data[0]) {
            // 划船机
            0x09.toByte() -> {
                resistanceMode = 0
            }
            // 跑步机
            0x0C.toByte() -> {
                resistanceMode = 2
            }
            // 动感单车
            0x0A.toByte() -> {
                when (data[1]) {
                    0x13.toByte()
                        , 0x14.toByte()
                        , 0x16.toByte() -> {
                        resistanceMode = 2
                        resistanceMax = 32
                    }
                    0x15.toByte() -> {
                        resistanceMode = 3
                        resistanceMax = 32
                    }
                    0x12.toByte()
                        , 0x17.toByte() -> {
                        resistanceMode = 3
                    }
                    else -> {}
                }
            }
            // 椭圆机
            0x0B.toByte() -> {
                when (data[1]) {
                    0x11.toByte()
                        , 0x13.toByte() -> {
                        resistanceMode = 3
                    }
                    0x12.toByte() -> {
                        resistanceMode = 2
                        resistanceMax = 8
                    }
                    else -> {}
                }
            }
            // 其他设备
            else -> {
                // Category 0x01 also lands here, so heart-rate and game-pad devices get mode 2 and
                // max 24.
                resistanceMode = 2
            }
        }
        // Resistance settings are left untouched here. Without a current entity nothing is disconnected.
        if (type == DeviceType.OTHER) {
            toast(MobiDeviceModule.app.getString(R.string.smart_device_data_is_abnormal))
            currentMobiDeviceEntity?.uninitializedBox = true
            currentMobiDeviceEntity?.let { disconnectDevice(it.address) }
            MobiDeviceInfo.autoConnect = false
        } else {
            // These are set before the service syncs, so the sync runs with the new range.
            ResistanceConstant.resistanceMode = resistanceMode
            ResistanceConstant.resistanceMax = resistanceMax
            currentMobiDeviceEntity?.let { entity ->
                entity.deviceType = MobiDeviceType(type.ordinal, data[1])
                MobiDeviceBus.send(UpBleConnectInfoEvent(1, entity.name,entity.deviceType.deviceSubtypeIndex))
            }
            // The read flag is set before syncDevice is called.
            outer.service.readDeviceType = true
            outer.service.syncDevice()
            saveDeviceName(type.ordinal)
            saveRowingSubType(type.ordinal, data[1].toInt())
            currentMobiDeviceEntity.isNotNull {
                outer.service.notifyConnectDeviceSuccess(it)
            }
            outer.service.deviceMotionDataCallBack.isNotNull {
                // The callback gets the type update only for DeviceType values whose ordinal is
                // below 4, and only when the entity is not marked as an uninitialized box.
                if (type.ordinal < 4) {
                    currentMobiDeviceEntity?.let { entity ->
                        entity.uninitializedBox.isFalse { it.updateDeviceType(entity.deviceType) }
                    }
                }
            }
        }
    }
}
