package com.garvefen.base.ui

import androidx.lifecycle.ViewModel
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.base.util.ConnectedUtils
import com.garvefen.base.util.ExceptionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {

    /**
     * Runs block in viewModelScope; a failure goes to errorHandler.
     */
    fun launch(
        errorHandler: (Throwable) -> Unit = ExceptionUtil::catchException,
        block: suspend CoroutineScope.() -> Unit
    ): Job = (this as ViewModel).launch(errorHandler, block)

    fun isConnectNetwork(): Boolean = ConnectedUtils.isConnected(BaseApplication.instance())
}
