/*
 * Routes each HeartRateData event from the bus to the interceptor named by its className and
 * stores the reading as that interceptor's heartRate. Names that match no interceptor are ignored,
 * including the combined rate that HeartRateRecord posts.
 */
package com.garvefen.mobi.device.heart

import com.garvefen.mobi.device.event.HeartRateData
import io.reactivex.functions.Consumer

object HeartRateDispatcher : Consumer<Any> {
    override fun accept(t: Any) {
        val heartModel = t as HeartRateData
        when (heartModel.className) {
            HeartRateBandInterceptor::class.java.simpleName -> {
                HeartRateRecord.heartRateBandInterceptor.heartRate = heartModel.heartRate
            }
            HeartRateMonitorInterceptor::class.java.simpleName -> {
                HeartRateRecord.heartRateMonitorInterceptor.heartRate = heartModel.heartRate
            }
            HeartRateMachineInterceptor::class.java.simpleName -> {
                HeartRateRecord.heartRateMachineInterceptor.heartRate = heartModel.heartRate
            }
            else -> {}
        }
    }
}
