/*
 * Decodes one treadmill frame into the service's shared treadmill entity, posts the heart value,
 * then passes the entity to the callback. Offsets reach index 16, so a frame needs at least 17
 * bytes.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.tools.unsignedByte

class TreadmillDataUpdate(
    private val processing: BleVer0x01DeviceNotifyProcessing,
    private val data: ByteArray
) : (DeviceMotionDataCallBack) -> Unit {
    override fun invoke(back: DeviceMotionDataCallBack) {
        var speed = unsignedByte(data[7]).toDouble() / 10
        // Byte 7 is divided by 10. A decoded speed above 20 becomes 5.0, so raw 250 (25.0) is
        // stored as 5.0.
        if (speed > 20) {
            speed = 5.0
        }
        processing.service.postHeartData(unsignedByte(data[9]))
        val treadmillEntity = processing.service.treadmillEntity
        treadmillEntity.state = data[5].toInt()
        treadmillEntity.speed = speed
        treadmillEntity.incline = data[8].toInt()

        val entity = MobiDeviceInfo.currentMobiDeviceEntity

        // The entity must be non-null, or the !! throws. Subtype index 18 keeps the previous
        // frequency.
        if (entity!!.deviceType.deviceSubtypeIndex.toInt() != 18) {
            treadmillEntity.frequency = unsignedByte(data[10]).toDouble()
        }

        // Each two-byte field is high byte times 256 plus low byte. For example, 1 and 44 give
        // 300.
        treadmillEntity.duration =
            (unsignedByte(data[11]) * 256 + unsignedByte(data[12]))

        treadmillEntity.distance =
            (unsignedByte(data[13]) * 256 + unsignedByte(data[14])) * 10.0
        treadmillEntity.calories =
            (unsignedByte(data[15]) * 256 + unsignedByte(data[16])).toDouble()
        // Skipped when either value is zero, which avoids dividing by zero.
        if (speed != 0.0 && treadmillEntity.frequency != 0.0) {
            // Example: speed 3.6 and frequency 120 give 3.6×5/18 = 1.0, times 6000 is 6000,
            // divided by 120 is 50.
            treadmillEntity.stepDistance =
                speed * 5 / 18 * 60 * 100 / treadmillEntity.frequency
        }
        back.updateTreadmillEntity(treadmillEntity)
    }
}
