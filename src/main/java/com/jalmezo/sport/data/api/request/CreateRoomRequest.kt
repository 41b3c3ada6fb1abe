package com.jalmezo.sport.data.api.request

import com.jalmezo.base.ext.getPreference

/**
 * 创建房间
 */
data class CreateRoomRequest(
    val device_type:Int = getPreference().getDeviceType(),//设备类型
    val limit_num:Int = 5,//限制人数
    val desc:String = "match",//房间描述
    val competition_type:Int = 1//赛道编号
)
