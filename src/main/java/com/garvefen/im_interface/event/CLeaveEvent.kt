/*
 * Event value holding a single mobi_id, with value-based equality from the data class.
 */
package com.garvefen.im_interface.event

data class CLeaveEvent(val mobi_id: Int)
