/*
 * Receives delete results from LiveData and casts each value to Boolean, so a non-Boolean value
 * throws ClassCastException.
 */
package com.garvefen.devicemanager.ui.main.fitnessDevice

import androidx.lifecycle.Observer

class DeleteResultObserver<T>: Observer<T> {
    companion object {
        val instance = DeleteResultObserver<Any>()
    }
    override fun onChanged(value: T) {
        val result = value as Boolean
    }
}
