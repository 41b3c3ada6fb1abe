package com.garvefen.base.util

import com.garvefen.base.ext.toast
import com.garvefen.net.ApiException
import timber.log.Timber

/**
 * Last stop of a failed job: it is logged, and a server's error message is shown to the user.
 */
object ExceptionUtil {
    @JvmStatic
    fun catchException(e: Throwable) {
        Timber.e(e)
        if (e is ApiException) toast(e.message)
    }
}
