/*
 * Request body for a plan preview; month and calorie_per_day are optional and default to null.
 */
package com.jalmezo.sport.data.api.request

import androidx.annotation.Keep
import com.garvefen.net.bean.Request

@Keep
data class PreviewPlanRequest(
    val weight_loss: Double,
    val preview_type: Int,
    val month: Int? = null,
    val calorie_per_day: Double? = null
): Request()
