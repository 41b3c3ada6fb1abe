/*
 * When a share type is chosen, it captures the checkout data view as a bitmap and requests the
 * external storage read and write permissions. The request is disposed with the activity's
 * lifecycle, and the grant result, the chosen type and the bitmap holder go to
 * ShareResultConsumer.
 */
package com.garvefen.result.ui

import android.Manifest
import android.graphics.Bitmap

import com.garvefen.base.ext.autoDispose
import com.garvefen.result.ui.fragment.ShareSheetBottomDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import app.share.callback.ShareResultConsumer

import kotlin.jvm.internal.Ref

class ShareTypeHandler(val clickListener: ShareClickListener) :
    (ShareSheetBottomDialogFragment.ShareTypeBean) -> Unit {
    override fun invoke(shareBean: ShareSheetBottomDialogFragment.ShareTypeBean) {
        // The bitmap is kept in a mutable holder so the consumer and SaveResultHandler reach, and
        // recycle, the same instance.
        val bitmapRef = Ref.ObjectRef<Bitmap?>()
        bitmapRef.element = clickListener.activity.createShareDataViewBitmap()
        bitmapRef.element?.let {
            RxPermissions(clickListener.activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .autoDispose(clickListener.activity)
                .subscribe(
                    ShareResultConsumer(this, shareBean, bitmapRef)
                )
        }
    }

}
