package com.jalmezo.sport.data.api.response

/**
 * An option of a setting's details page: title, icon, page type, whether it is the current
 * choice, an optional description and whether picking it opens the value dialog.
 */
data class SettingDetailsBean(
    val title: String,
    val icon: Int,
    val type: Int,
    val selected: Boolean,
    val des: String? = null,
    val showDialog: Boolean = false
)
