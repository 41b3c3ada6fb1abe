package com.jalmezo.base.bus

import com.garvefen.core.bus.BaseBus

/**
 * Restart of the main screen (e.g. after the device type changed).
 */
object RestartBus : BaseBus<Any>()
