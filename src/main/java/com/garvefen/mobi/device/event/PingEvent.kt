package com.garvefen.mobi.device.event

/**
 * The only instance; it holds no data.
 */
object PingEvent
