/*
 * Request body carrying a Float weight value for the plan given by plan_id.
 */
package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

data class AddWeightRequest(
    val plan_id: Int,
    val weight: Float,
) : Request()
