/*
 * Holds a lambda that does nothing and returns Unit when invoked.
 */
package com.garvefen.mobi.device.bluetoothLe

internal val JudgmentIntervalValue1: () -> Unit = {}
