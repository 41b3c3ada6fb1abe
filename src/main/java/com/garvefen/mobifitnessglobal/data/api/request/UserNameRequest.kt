/*
 * Holds a single username, which is empty when no argument is given.
 */
package com.garvefen.mobifitnessglobal.data.api.request

data class UserNameRequest(val username: String = "")
