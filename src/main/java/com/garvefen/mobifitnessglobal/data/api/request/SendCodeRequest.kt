/*
 * Holds a type, preset to "1", and an email address.
 */
package com.garvefen.mobifitnessglobal.data.api.request

data class SendCodeRequest(val type: String = "1", val email: String = "")
