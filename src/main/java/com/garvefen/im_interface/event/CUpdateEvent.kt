/*
 * Event bundling a mobi_id with the finish and value floats and a nullable player string.
 */
package com.garvefen.im_interface.event

data class CUpdateEvent(val finish: Float, val mobi_id: Int, val player: String?, val value: Float)
