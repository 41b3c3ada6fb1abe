/*
 * Carries login form fields with a password grant by default; each construction reads the saved
 * username and password from preferences, using empty strings when either is null.
 */
package com.jalmezo.base.data.request

import com.jalmezo.base.ext.getPreference

data class LoginRequest(
    var grant_type: String = "password",
    var username: String = getPreference().username ?: "",
    var password: String = getPreference().password ?: "",
    var email_code: String = "",
    var email: String = "",
    val client_id: String = "YOUR_CLIENT_ID",
    val client_secret: String = "YOUR_CLIENT_SECRET",
    var account: String = "",
    var pwd: String = "",
    var code: String = "",
    var account_type: String = ""
)
