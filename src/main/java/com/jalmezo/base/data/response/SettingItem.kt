/*
 * Describes one settings entry with numeric defaults; only speed_unit must be passed, and
 * device_type is read from preferences on each construction.
 */
package com.jalmezo.base.data.response

import com.jalmezo.base.ext.getPreference

data class SettingItem(
    var rotation: Int = 1,
    var record_threshold: Int = 0,
    var auto_finish: Int = 0,
    var auto_pause: Int = 0,
    var speed_unit: String,
    var prepare_time: Int = 3,
    var device_type: Int = getPreference().deviceType,
)
