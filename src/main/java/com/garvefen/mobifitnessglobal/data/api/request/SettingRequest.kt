/*
 * Wraps one SettingContent value as the request's only field.
 */
package com.garvefen.mobifitnessglobal.data.api.request

import com.jalmezo.base.data.response.SettingContent

data class SettingRequest(
    val content: SettingContent
)
