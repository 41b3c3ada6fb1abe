/*
 * Response with one success flag; createEmpty builds an instance whose success is false.
 */
package com.garvefen.mobifitnessglobal.data.api.response

/**
 * @Desc 验证码请求响应
 */
data class SendCodeResponse(val success: Boolean = false) {
    companion object {
        fun createEmpty(): SendCodeResponse {
            return SendCodeResponse(false)
        }
    }
}
