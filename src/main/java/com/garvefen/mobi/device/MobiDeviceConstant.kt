/*
 * Holds the device module's settings, read from shared sources on each access rather than cached
 * here.
 */
package com.garvefen.mobi.device

import com.garvefen.base.Mobi
import com.garvefen.base.ext.getPreferences

//设备模块常量
object MobiDeviceConstant {

    internal val spDeviceType: Int
        get() = getPreferences().deviceType

    /**
     * Gives 60 when Mobi.user is null.
     */
    internal val userWeight: Int
        get() = Mobi.user?.weight ?: 60

    internal var currentDeviceTypeName: String
        get() = Mobi.currentDeviceTypeName
        set(name) {
            Mobi.currentDeviceTypeName = name
        }
}
