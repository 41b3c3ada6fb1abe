package com.garvefen.mobi.device

import com.garvefen.core.bus.BaseBus

//设备模块总线
/**
 * The one shared bus of the device module.
 */
object MobiDeviceBus : BaseBus<Any>()
