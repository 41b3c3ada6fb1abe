/*
 * Score and result of one game level; device_type defaults to the stored preference at each
 * construction.
 */
package com.jalmezo.sport.data.api.request

import com.jalmezo.base.ext.getPreference

data class GamePlayUpload(
    val game_chapter_id:Int,//游戏关卡编号
    val score : Int, //分数
    val state : Int, //游戏结果
    val device_type : Int = getPreference().getDeviceType(), //设备类型

)
