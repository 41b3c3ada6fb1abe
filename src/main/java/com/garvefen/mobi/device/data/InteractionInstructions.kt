/*
 * Immutable instruction value; the defaults give type 1 with instruction 0.
 */
package com.garvefen.mobi.device.data

data class InteractionInstructions constructor(
    val instructionType: Int = 1,
    val instruction: Int = 0,
)
