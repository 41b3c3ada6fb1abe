package com.garvefen.im_interface

import com.garvefen.core.bus.BaseBus

/**
 * One shared bus for IM traffic (a Kotlin object, as its Kotlin callers use it).
 */
object ImBus : BaseBus<Any>()
