/*
 * Keeps stroke state for a rowing animation in one lazily built shared instance, plus static
 * speed, ratio and offset fields; updateStroke recomputes the speed factor and phase from the
 * current angle.
 */
package com.jalmezo.sport.ui.main

class CalculateRowingParams {
    @JvmField var endAngle = 359.0
    @JvmField var currentAngle = 0.0
    @JvmField var strokeCount = 0
    @JvmField var firstPass = true
    @JvmField var reversed = true
    @JvmField var phase = 0
    @JvmField var speedFactor = 1.0

    companion object {
        @JvmField var rowingSpeed = 0.0
        @JvmField var ratio  =0.0f
        /** The boat's sideways offset (-45..45) that BoatPeopleDrawStarter publishes each frame. */
        @JvmField var offset = 0.0
        /**
         * Synchronized lazy init, so threads that read it first at the same time get the same
         * instance.
         */
        @JvmField val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CalculateRowingParams() }
        val instance: CalculateRowingParams by lazyInstance
    }
    fun updateStroke( lowerHalf: Boolean) {
        val endBelowHalf = endAngle < 180
        // Nothing to do when the end angle's half already matches, except on the first pass
        if (endBelowHalf != lowerHalf || firstPass) {
            reversed = false
            if (currentAngle < 180) {
                // For currentAngle 90 the factor is 270/180 = 1.5; on the first pass it is reset
                // to 1.0 and reversed stays false.
                speedFactor = (180 - currentAngle + 180) / 180
                if (!firstPass) {
                    speedFactor = (180 - currentAngle + 180) / 180
                    reversed = true
                } else {
                    speedFactor = 1.0
                }
            } else {
                speedFactor = (360 - currentAngle + 180) / 180
            }
            phase = 2
        }
    }
}
