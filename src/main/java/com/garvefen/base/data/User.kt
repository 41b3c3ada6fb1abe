package com.garvefen.base.data

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * 用户信息.
 *
 * @property dob 出生日期
 * @property gender [Gender] 性别
 * @property nickname 昵称
 * @property avatar 头像
 * @property height 身高
 * @property weight 体重
 * @property mobile 手机号
 * @property areaCode 区号
 * @property province 省份
 * @property registerTime 用户注册时间
 */
data class User(
    var dob: LocalDate,
    var gender: Gender,
    var nickname: String,
    var avatar: String,
    var height: Int,
    var weight: Int,

    val mobiId: Int,
    val mobile: String,
    val areaCode: String,
    var province: String?,
    var unionId: String?,
    var openId: String?,
    val registerTime: LocalDateTime
)
