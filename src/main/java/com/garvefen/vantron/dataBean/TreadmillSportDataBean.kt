/*
 * Carries one set of treadmill workout values: speed, incline and duration as whole numbers, and
 * frequency, distance and calories as decimals.
 */
package com.garvefen.vantron.dataBean

data class TreadmillSportDataBean(
    var speed: Int = 0,                       // 速度
    var incline: Int = 0,                     // 坡度
    var frequency: Double = 0.0,              // 频率
    var duration: Int = 0,                    // 时间
    var distance: Double = 0.0,               // 距离
    var calories: Double = 0.0                // 卡路里
)
