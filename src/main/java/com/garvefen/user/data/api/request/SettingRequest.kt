/*
 * Wraps one SettingContent value, which callers must always supply because it has no default.
 */
package com.garvefen.user.data.api.request

import com.jalmezo.base.data.response.SettingContent

data class SettingRequest(
    val content: SettingContent
)
