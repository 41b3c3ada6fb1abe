package com.jalmezo.sport.data.api.response

/**
 * A row of the settings screen: the setting's title, its current value and the details page type.
 */
data class SettingDeviceBean(val title: String, val des: String, val type: Int)
