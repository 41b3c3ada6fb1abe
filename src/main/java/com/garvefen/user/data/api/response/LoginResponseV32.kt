/*
 * Holds the login reply as immutable data classes, with nested types for location, tokens, phone
 * and body data; only huawei_state has a default, so every other field must be supplied, even the
 * nullable ones.
 */
package com.garvefen.user.data.api.response

data class LoginResponseV32(
    val geographic_data: GeographicData,
    val id: Int,
    val info_state: Int,
    val jwt: Jwt,
    val mobi_id: Int,
    val mobile: Mobile,
    val nickname: String,
    val physiological_data: PhysiologicalData,
    val portrait: String,
    val success: Boolean,
    val wechat: WeChatInfo?, //非微信登录时为null
    val user_exist: Boolean,
    val silence_code: String, // 是否禁言: ""是没有禁言，其他是禁言的code
    val message: String?, // 青少年提示文案
    val register_time_int: Long, // 注册时间(单位秒)
    val wechat_info: WeChatUserInfo?, // 存储微信返回的用户信息, 非微信登录是为null
    val huawei_state:Boolean = false //华为登录状态
) {
    /**
     * Every location part is nullable, so any of them may be absent.
     */
    data class GeographicData(
        val address: String?,//详细地址
        val city: String?,//市
        val country: String?,//国家
        val district: String?,//地区
        val province: String?,//省份
    )

    /**
     * Both tokens are non-null strings with no defaults.
     */
    data class Jwt(
        val access: String,
        val refresh: String
    )

    data class Mobile(
        val is_verified: Boolean,
        val mobile: String,
        val area_code: String,
    )

    /**
     * dob and the body measures are non-null, while age and description may be null.
     */
    data class PhysiologicalData(
        val age: Int?,
        val description:String?,
        val dob: Long,
        val gender: Int,//性别：1表示男，2表示女
        val height: Double,
        val weight: Double
    )
}
