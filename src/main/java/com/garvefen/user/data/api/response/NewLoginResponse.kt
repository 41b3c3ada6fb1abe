/*
 * Mutable login reply; only default_sms_code and success lack defaults.
 */
package com.garvefen.user.data.api.response

data class NewLoginResponse(
    var default_sms_code:String,
    var is_register:Boolean = false, // 是否老用户
    var mobi_id:String = "", // 微信登陆后返回的临时登陆id
    var success: Boolean,
)
