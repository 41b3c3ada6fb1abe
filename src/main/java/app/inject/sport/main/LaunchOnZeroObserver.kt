package app.inject.sport.main

import androidx.lifecycle.Observer
import com.garvefen.mobi.device.tools.launch

class LaunchOnZeroObserver<T> : Observer<T> {
    override fun onChanged(value: T) {
        // Values must be Int or the cast throws, and only zero or below starts the launch.
        if ((value as Int) <= 0) {
            launch {
                // Follow-up work of SportActivity's observer once the value drops to zero or below.
            }
        }
    }

    companion object {
        @JvmField
        val instance = LaunchOnZeroObserver<Int>()
    }
}
