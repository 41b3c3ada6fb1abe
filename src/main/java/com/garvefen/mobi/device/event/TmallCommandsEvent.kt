/*
 * Event holding one integer, code; data class equality compares that value.
 */
package com.garvefen.mobi.device.event

data class TmallCommandsEvent(val code: Int)
