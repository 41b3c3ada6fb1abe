/*
 * Preference request body; mobi_id reads Mobi.user when constructed and becomes -1 when that
 * yields null.
 */
package com.garvefen.mobi.sportstatemachine.netService.request

import com.garvefen.base.Mobi

data class PreferenceRequest(
    val type: Int,
    val content: Int,
    val device_type: Int = 99,
    val mobi_id: Int = Mobi.user?.mobiId ?: -1
)
