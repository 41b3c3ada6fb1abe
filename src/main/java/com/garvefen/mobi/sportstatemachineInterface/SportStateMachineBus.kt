package com.garvefen.mobi.sportstatemachineInterface

import com.garvefen.core.bus.BaseBus

/**
 * The one bus of the sport state machine.
 */
object SportStateMachineBus : BaseBus<Any>()
