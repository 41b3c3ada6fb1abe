package com.garvefen.base.spi

/**
 * Controls a machine through its vendor SDK (found through ServiceLoader).
 */
interface IIvvISdkDevice {
    fun start()

    fun pause()

    fun stop()

    fun setResistance(resistance: Int)

    fun setIncline(incline: Int)

    fun setSpeed(speed: Float)
}
