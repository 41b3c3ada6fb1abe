/*
 * Groups a mutable list of setting items under a current_device value, 0 by default.
 */
package com.jalmezo.base.data.response

data class SettingContent(
    var current_device: Int = 0,
    var settings: MutableList<SettingItem>,

    )
