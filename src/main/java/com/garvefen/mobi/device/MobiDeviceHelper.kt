/*
 * Keeps one shared map from device address to last known state and posts each state change on
 * MobiDeviceBus. The single instance is created lazily under a lock.
 */
package com.garvefen.mobi.device

import com.garvefen.mobi.device.data.MobiDeviceBean

class MobiDeviceHelper private constructor() {

    companion object {
        val sInstance: MobiDeviceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MobiDeviceHelper()
        }
    }

    val deviceMap = HashMap<String, MobiDeviceBean>()

    fun getDeviceState(address: String): MobiDeviceState? {
        val bean = deviceMap[address]
        return bean?.state
    }

    fun setDeviceState(address: String?, state: MobiDeviceState) {
        // A null address is dropped, so nothing is stored or sent.
        if (address == null) {
            return
        }
        deviceMap[address] = MobiDeviceBean(address, state)
        MobiDeviceBus.send(MobiDeviceBean(address, state))
    }
}
