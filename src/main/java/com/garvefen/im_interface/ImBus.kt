package com.garvefen.im_interface

import com.garvefen.core.bus.BaseBus

/**
 * One shared bus; as an object, INSTANCE is the only one.
 */
object ImBus : BaseBus<Any>()
