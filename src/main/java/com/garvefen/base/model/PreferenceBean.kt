package com.garvefen.base.model

/**
 * One stored preference (name and value).
 */
data class PreferenceBean(val name: String, val value: Any?)
