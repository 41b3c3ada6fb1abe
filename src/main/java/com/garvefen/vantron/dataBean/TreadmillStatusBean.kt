/*
 * Pairs a current state code with a state method code; neither field has a default.
 */
package com.garvefen.vantron.dataBean

data class TreadmillStatusBean(
    var currentState: Int,               // 当前状态
    var stateMethod: Int                 // 状态方法
)
