package com.garvefen.mobifitnessglobal.data.api.request

/**
 * @Desc 验证码请求
 */
data class VerifyCodeRequest(val type: String = "1", val code: String = "1", val email: String = "")
