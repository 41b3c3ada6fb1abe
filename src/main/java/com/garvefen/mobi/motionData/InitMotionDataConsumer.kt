/*
 * Handles an InitMotionData bus event by registering MotionData's device listener; init subscribes
 * the shared instance on the main thread.
 */
package com.garvefen.mobi.motionData

import com.garvefen.mobi.sportstatemachineInterface.event.InitMotionData
import io.reactivex.functions.Consumer

class InitMotionDataConsumer private constructor() : Consumer<Any?> {
    @Throws(Exception::class)
    override fun accept(event: Any?) {
        event as InitMotionData
        MotionData.initMobiDeviceListener()
    }

    companion object {
        val instance = InitMotionDataConsumer()
    }
}
