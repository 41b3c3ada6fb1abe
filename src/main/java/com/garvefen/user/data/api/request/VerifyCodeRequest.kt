/*
 * Holds type, code and email as strings; type and code default to "1" and email to empty.
 */
package com.garvefen.user.data.api.request

data class VerifyCodeRequest(
	val type: String = "1",
	val code: String = "1",
	val email: String = "",
)
