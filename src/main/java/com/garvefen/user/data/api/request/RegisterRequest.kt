/*
 * Bundles email, password and code strings, each defaulting to empty when omitted.
 */
package com.garvefen.user.data.api.request

data class RegisterRequest(
	val email: String = "",
	val password: String = "",
	val code: String = "",
)
