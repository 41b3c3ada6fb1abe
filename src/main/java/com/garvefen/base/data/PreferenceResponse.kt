/*
 * Preference data with a fixed numeric type, plus editable content and device type.
 */
package com.garvefen.base.data

data class PreferenceResponse(val type: Int, var content: String, var device_type: Int)
