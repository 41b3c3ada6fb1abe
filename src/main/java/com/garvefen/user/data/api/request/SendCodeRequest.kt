package com.garvefen.user.data.api.request

/**
 * type defaults to 1 and email to empty unless callers pass values.
 */
data class SendCodeRequest(
	val type: Int = 1,
	val email: String = "",
	val username: String? = null,
	val password: String? = null,
	val phone_code: String? = null,
)
