package com.garvefen.net

import com.garvefen.base.util.ExceptionUtil
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.disposables.Disposable

/**
 * Subscribes a request whose result the chain itself handles; a failure is logged and its
 * server message shown.
 */
fun <T> SingleSubscribeProxy<T>.dealResult(): Disposable =
    subscribe({ }, { ExceptionUtil.catchException(it) })
