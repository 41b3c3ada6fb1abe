/*
 * Event holding one boolean, again, which defaults to false when omitted.
 */
package com.garvefen.mobi.device.event

data class GameAgainEvent(val again: Boolean = false)
