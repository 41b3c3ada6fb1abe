/*
 * Wraps settings content as the body of a response.
 */
package com.jalmezo.base.data.response

data class SettingResponse(
    val content: SettingContent
)
