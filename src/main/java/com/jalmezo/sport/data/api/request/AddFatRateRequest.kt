/*
 * Request body carrying a body-fat rate as a Float for one plan.
 */
package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

data class AddFatRateRequest(
    val plan_id: Int,
    val fat_rate: Float,
) : Request()
