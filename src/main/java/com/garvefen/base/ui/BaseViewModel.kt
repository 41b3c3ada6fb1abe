package com.garvefen.base.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.base.util.ConnectedUtils
import com.garvefen.base.util.ExceptionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {

    /**
     * The page's load state as the screens observe it (1 loaded, -1 failed, -3 loading, -4 no
     * network); set() takes effect at once on the main thread.
     */
    val pageState = PageStateLiveData()

    class PageStateLiveData : MutableLiveData<Int>() {
        fun get(): Int = value ?: 0

        fun set(state: Int) {
            if (Looper.myLooper() == Looper.getMainLooper()) value = state else postValue(state)
        }
    }

    /**
     * Runs block in viewModelScope; a failure goes to errorHandler.
     */
    fun launch(
        errorHandler: (Throwable) -> Unit = ExceptionUtil::catchException,
        block: suspend CoroutineScope.() -> Unit
    ): Job = (this as ViewModel).launch(errorHandler, block)

    fun isConnectNetwork(): Boolean = ConnectedUtils.isConnected(BaseApplication.instance())
}
