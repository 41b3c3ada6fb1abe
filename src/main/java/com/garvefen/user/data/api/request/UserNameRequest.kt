/*
 * Carries a single username string that defaults to empty when not given.
 */
package com.garvefen.user.data.api.request

data class UserNameRequest(
	val username: String = "",
)
