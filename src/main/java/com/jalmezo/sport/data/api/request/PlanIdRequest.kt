/*
 * Wraps one plan id in a Request subtype for plan calls.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep
import com.garvefen.net.bean.Request

@Keep
data class PlanIdRequest(
    val plan_id: Int
):Request()
