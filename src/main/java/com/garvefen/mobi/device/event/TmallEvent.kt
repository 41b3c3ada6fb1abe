/*
 * Event with an integer type that defaults to zero and nullable string content.
 */
package com.garvefen.mobi.device.event

data class TmallEvent(val type: Int = 0, val content: String?)
