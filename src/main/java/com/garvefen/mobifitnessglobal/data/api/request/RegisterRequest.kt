/*
 * Holds email, password and code, each an empty string unless given.
 */
package com.garvefen.mobifitnessglobal.data.api.request

data class RegisterRequest(val email: String = "", val password: String = "", val code: String = "")
