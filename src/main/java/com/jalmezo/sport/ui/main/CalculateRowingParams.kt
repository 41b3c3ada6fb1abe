package com.jalmezo.sport.ui.main

class CalculateRowingParams {
    var endAngle = 359.0
    var currentAngle = 0.0
    var strokeCount = 0
    var firstPass = true
    var reversed = true
    var phase = 0
    var speedFactor = 1.0

    companion object {
        var rowingSpeed = 0.0
        var ratio  =0.0f
        /**
         * Created once, under a lock.
         */
        val instance: CalculateRowingParams by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CalculateRowingParams() }
    }
    fun updateStroke( lowerHalf: Boolean) {
        val endBelowHalf = endAngle < 180
        // Nothing to do when the end angle's half already matches, except on the first pass
        if (endBelowHalf != lowerHalf || firstPass) {
            reversed = false
            if (currentAngle < 180) {
                // With currentAngle 90 this gives (180 - 90 + 180) / 180 = 1.5.
                speedFactor = (180 - currentAngle + 180) / 180
                // The first pass keeps the factor at 1.0 and reversed false.
                if (!firstPass) {
                    speedFactor = (180 - currentAngle + 180) / 180
                    reversed = true
                } else {
                    speedFactor = 1.0
                }
            } else {
                // With currentAngle 270 this gives (360 - 270 + 180) / 180 = 0.5.
                speedFactor = (360 - currentAngle + 180) / 180
            }
            phase = 2
        }
    }
}
