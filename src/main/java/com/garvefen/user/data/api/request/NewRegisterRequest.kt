/*
 * Registration request body with mutable fields; only the area code has a default.
 */
package com.garvefen.user.data.api.request

data class NewRegisterRequest(
    var number: String,
    var area_code: Int = 0,
    var code: String
)
