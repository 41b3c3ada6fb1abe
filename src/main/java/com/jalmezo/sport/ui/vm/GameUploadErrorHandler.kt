/*
 * Reports any failure passed to it by posting false to gameUploadSuccess.
 */
package com.jalmezo.sport.ui.vm

/**
 * 添加错误回调
 */
class GameUploadErrorHandler(private val model: SportViewModel) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        model.gameUploadSuccess.postValue(false);

    }

}
