package com.garvefen.user.data.api.request

/**
 * type defaults to "1" and email to empty unless callers pass values.
 */
data class SendCodeRequest(
	val type: String = "1",
	val email: String = "",
)
