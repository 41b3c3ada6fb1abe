/*
 * Halves the shared rpm value in place for elliptical machines of subtype 磁阻, matched by name.
 * Anything else holding the same Ref sees the change.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.DeviceSubType
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.entity.MobiDeviceEntity

import kotlin.jvm.internal.Ref

class RpmHalving(private val rpm: Ref.DoubleRef) : (MobiDeviceEntity) -> Unit {
    override fun invoke(entity: MobiDeviceEntity) {
        if (entity.deviceType.deviceTypeName == DeviceType.ELLIPTICAL_MACHINE.name &&
            entity.deviceType.deviceSubtypeName == DeviceSubType.磁阻.name
        ) {
            rpm.element /= 2.0
        }
    }
}
