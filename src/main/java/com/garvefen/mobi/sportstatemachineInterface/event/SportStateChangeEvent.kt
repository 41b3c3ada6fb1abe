/*
 * Bundles two SportState values, nowSate then oldSate, into one immutable data-class value.
 */
package com.garvefen.mobi.sportstatemachineInterface.event

import com.garvefen.mobi.sportstatemachineInterface.SportState

data class SportStateChangeEvent(val nowSate: SportState, val oldSate: SportState)
