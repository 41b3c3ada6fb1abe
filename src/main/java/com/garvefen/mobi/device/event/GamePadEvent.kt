/*
 * Event holding one integer, data; data class equality compares that value.
 */
package com.garvefen.mobi.device.event

data class GamePadEvent(val data: Int)
