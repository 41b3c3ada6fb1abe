package com.garvefen.base.ui.base

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a loaded value; postValueAndSuccess posts it once the load has succeeded.
 */
class StateLiveData<T> : MutableLiveData<T>() {

    fun postValueAndSuccess(value: T) {
        postValue(value)
    }
}
