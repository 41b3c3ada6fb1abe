/*
 * Success defaults to false, so createEmpty returns an instance with success false.
 */
package com.garvefen.user.data.api.response

data class SendCodeResponse(
    // 获取验证码返回数据
    val success: Boolean = false
) {
    companion object {
        fun createEmpty(): SendCodeResponse = SendCodeResponse()
    }


}
