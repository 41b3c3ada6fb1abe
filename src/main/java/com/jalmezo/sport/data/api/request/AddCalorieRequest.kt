/*
 * Request body carrying a calorie amount for the plan given by plan_id.
 */
package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

data class AddCalorieRequest(val plan_id: Int, val calorie: Int) : Request()
