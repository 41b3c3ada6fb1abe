/*
 * Bundles a retry count, a delay and a Single<Boolean> condition; the private constructor forces
 * creation through the companion factories.
 */
package com.garvefen.net.retry

import io.reactivex.Single

data class RetryConfig private constructor(
    val maxRetries: Int,
    val delay: Int,
    val condition: () -> Single<Boolean>,
) {
    companion object Extension {
        fun simpleInstance(
            maxRetries: Int = 1,
            delay: Int = 1000,
            condition: () -> Single<Boolean>
        ): RetryConfig {
            return RetryConfig(maxRetries, delay, condition)
        }

        fun none(): RetryConfig {
            // Keeps the default count and delay; the condition always emits false.
            return simpleInstance { Single.just(false) }
        }
    }
}
