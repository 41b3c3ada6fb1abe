/*
 * Sends the current device type and subtype to a motion-data callback, and clears the service's
 * firstConnect flag, only when the type's ordinal is below 4. The type comes through a shared Ref
 * holder, so it is read when the callback is invoked, not when the object is built.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.tools.isFalse

import kotlin.jvm.internal.Ref

class DeviceTypeUpdate(
    private val processing: BleVer0x01DeviceNotifyProcessing,
    private val deviceType: Ref.ObjectRef<*>,
    private val subType: Byte
) : (DeviceMotionDataCallBack) -> Unit {

    override fun invoke(back: DeviceMotionDataCallBack) {
        // The element must be a DeviceType or the cast throws. Ordinals 4 and above do nothing at
        // all.
        if ((deviceType.element as DeviceType).ordinal < 4) {
            processing.service.firstConnect = false
            val currentMobiDeviceEntity = MobiDeviceInfo.currentMobiDeviceEntity
            if(currentMobiDeviceEntity != null) {
                // The callback is reached only when a current device entity exists. Its
                // uninitializedBox flag then decides the update.
                isFalse(currentMobiDeviceEntity.uninitializedBox) {
                    back.updateDeviceType(
                        MobiDeviceType(
                            (deviceType.element as DeviceType).ordinal,
                            subType
                        )
                    )
                }
            }
        }
    }
}
