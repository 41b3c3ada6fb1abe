/*
 * Declares the callbacks through which device code hands parsed workout readings, device type,
 * resistance, machine status and generic sport data and state back to the app, with separate
 * updates for each kind of equipment.
 */
package com.garvefen.mobi.device.callback

import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.data.DumbbellData
import com.garvefen.mobi.device.data.RowingInstantData
import com.garvefen.mobi.device.data.SkippingRopData
import com.garvefen.mobi.device.data.TreadmillData
import com.garvefen.mobi.device.data.TreadmillEntity
import com.garvefen.mobi.sportstatemachineInterface.GeneralSportData
import com.garvefen.mobi.sportstatemachineInterface.SportState

/**
 * No method has a default body, so every implementer must override all of them; the must flag of
 * updateInstantData is false unless a caller passes true.
 */
interface DeviceMotionDataCallBack {

    /**更新跑步机数据*/
    fun updateTreadmillEntity(treadmillEntity: TreadmillEntity)

    /**更新跑步机的状态*/
    fun upTreadmillStatus(status: Int)

    /**更新蓝牙设备类型*/
    fun updateDeviceType(deviceType: MobiDeviceType)

    /**更新阻力*/
    fun updateResistance(rpm: Int)

    /**更新单车或椭圆机的踏频*/
    fun updateBikeOrEllipticalRPM(rpm: Double)

    /**更新跑步机运动数据*/
    fun updateTreadmillData(machineData: TreadmillData)

    /**更新哑铃数据*/
    fun upDumbbellData(dumbbellData: DumbbellData)

    /**更新跳绳数据*/
    fun upSkippingRopeData(skippingRopData: SkippingRopData)

    /**更新哑铃定重*/
    fun upDumbbellWeight(weight:Double)

    /**更新划船机设备实时数据*/
    fun updateInstantData(data: RowingInstantData, must: Boolean = false)

    /**更新通用的设备数据*/
    fun upGeneralSportData(generalSportData: GeneralSportData)

    /**更新设备的状态*/
    fun updateMachineStatus(status: SportState)

}
