/*
 * Holds a signal interval and a signal count, both zero by default.
 */
package com.garvefen.vantron.dataBean

data class MagnetronSignalDataBean(
    var signalInterval: Int = 0,           // 信号间隔时间
    var signalCount: Int = 0               // 信号数
)
