/*
 * Wraps one plan step id in a Request subtype for step lookups.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep
import com.garvefen.net.bean.Request

@Keep
data class PlanStepDetailRequest(
    val step_id: Int
):Request()
