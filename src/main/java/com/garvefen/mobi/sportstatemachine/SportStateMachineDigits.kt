/*
 * Cuts a Double to one decimal place.
 */
@file:JvmName("SportStateMachineToolKt")
@file:JvmMultifileClass

package com.garvefen.mobi.sportstatemachine

import java.math.BigDecimal

// One part of the SportStateMachineToolKt facade, beside SportStateMachineTool.kt.

fun Double.get1Digits(): Double {
    // BigDecimal cannot hold NaN or infinity.
    if (this.isNaN() || this.isInfinite()) {
        return 0.0
    }
    val bg = BigDecimal("1")
    // Floor rounding: 2.37 gives 2.3, -2.31 gives -2.4.
    return  (BigDecimal(this.toString()).divide(bg, 1, BigDecimal.ROUND_FLOOR)).toDouble()
}
