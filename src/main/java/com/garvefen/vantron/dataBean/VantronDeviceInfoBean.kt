/*
 * Describes a device by type, subtype and model, its signal acquisition setting and magnet count,
 * and a mode with lower and upper bounds for each of resistance, speed and incline.
 */
package com.garvefen.vantron.dataBean

/**
 * Every field defaults to zero except numberMagnets, which starts at one, so a no-argument
 * instance reports a single magnet.
 */
data class VantronDeviceInfoBean(
    var deviceType: Int = 0,                  // 设备类型
    var deviceSubType: Int = 0,               // 设备子类型
    var machineType: Int = 0,                 // 机器型号
    var signalAcquisitionScale: Int = 0,      // 信号采集频率
    var numberMagnets: Int = 1,               // 磁体个数
    var resistanceMode: Int = 0,              // 阻力模式
    var resistanceMIN: Int = 0,               // 阻力最小值
    var resistanceMAX: Int = 0,               // 阻力最大值
    var speedAdjustmentMode: Int = 0,         // 速度调节模式
    var lowSpeed: Int = 0,                    // 速度下限
    var highSpeed: Int = 0,                   // 速度上限
    var inclineAdjustmentMode: Int = 0,       // 坡度调节模式
    var inclineMin: Int = 0,                  // 坡度下限
    var inclineMax: Int = 0                   // 坡度上限
)
