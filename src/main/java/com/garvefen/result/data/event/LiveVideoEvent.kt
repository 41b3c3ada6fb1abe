/*
 * Pairs an integer type code with a payload of any kind.
 */
package com.garvefen.result.data.event

data class LiveVideoEvent(
    val type: Int,
    val any:Any
)
