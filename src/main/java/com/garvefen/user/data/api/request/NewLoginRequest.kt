/*
 * Login request body; every field has a default, area code zero.
 */
package com.garvefen.user.data.api.request

data class NewLoginRequest(
    val number: String = "",
    val code: String = "",
    val area_code: Int = 0
)
