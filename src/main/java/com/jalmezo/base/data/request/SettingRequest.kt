/*
 * Wraps settings content as the body of a request.
 */
package com.jalmezo.base.data.request

import com.jalmezo.base.data.response.SettingContent

data class SettingRequest(
    val content: SettingContent
)
