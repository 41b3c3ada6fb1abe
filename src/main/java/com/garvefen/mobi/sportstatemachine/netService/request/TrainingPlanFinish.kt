/*
 * Request payload pairing a training plan id with a state that defaults to 1.
 */
package com.garvefen.mobi.sportstatemachine.netService.request

import com.garvefen.net.bean.Request

data class TrainingPlanFinish(val id: Int, val state: Int = 1) : Request()
