/*
 * Stores heart rate from HeartRateData bus events into MotionData.heartRate, but only when the
 * event's className equals HeartRateRecord's simple name.
 */
package com.garvefen.mobi.motionData

import com.garvefen.mobi.device.event.HeartRateData
import com.garvefen.mobi.device.heart.HeartRateRecord
import io.reactivex.functions.Consumer

class HeartRateConsumer private constructor() : Consumer<Any?> {
    @Throws(Exception::class)
    override fun accept(event: Any?) {
        event as HeartRateData
        if (event.className == HeartRateRecord::class.java.simpleName) {
            MotionData.heartRate = event.heartRate
        }
    }

    companion object {
        val instance = HeartRateConsumer()
    }
}
