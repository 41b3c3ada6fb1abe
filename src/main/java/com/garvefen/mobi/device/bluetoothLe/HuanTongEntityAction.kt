/*
 * An entity callback that passes a connected device entity to notifyConnectDeviceSuccess on the
 * owner of DidConnectHuanTong1.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.entity.MobiDeviceEntity

internal class HuanTongEntityAction(private val owner: DidConnectHuanTong1) : (MobiDeviceEntity) -> Unit {
    override fun invoke(entity: MobiDeviceEntity) {
        owner.owner.notifyConnectDeviceSuccess(entity)
    }
}
