/*
 * Handles the result of saving the share image: on success it shows a toast, recycles the captured
 * bitmap and dismisses the activity's share dialog, and on failure it does nothing.
 */
package com.garvefen.result.ui

import app.share.callback.ShareResultConsumer

import com.garvefen.base.ext.toast

class SaveResultHandler(private val consumer: ShareResultConsumer<*>) : (Boolean, String) -> Unit {
    override fun invoke(isSuccess: Boolean, picPath: String) {
        if (isSuccess) {
            toast("保存成功")
            consumer.bitmapRef.element?.recycle()
            consumer.outer.clickListener.activity.mShareDialog?.dismiss()
        }
    }

}
