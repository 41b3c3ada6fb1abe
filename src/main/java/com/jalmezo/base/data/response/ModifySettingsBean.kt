/*
 * Pairs a settings response with a boolean reStart flag.
 */
package com.jalmezo.base.data.response

data class ModifySettingsBean constructor(
    val set:SettingResponse,
    val reStart:Boolean
)
