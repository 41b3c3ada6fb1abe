/*
 * Compresses a bitmap to thumbnail bytes through ImageUtil with a 32 limit, the same as
 * ImageCompressor.thumbCompressor; the legacy share path uses its shared INSTANCE.
 */
package com.garvefen.social.api

import android.graphics.Bitmap
import com.garvefen.base.util.ImageUtil
import io.reactivex.functions.Function

class ThumbnailCompressor: Function<Bitmap, ByteArray> {
    companion object {
        val INSTANCE = ThumbnailCompressor()
    }
    override fun apply(t: Bitmap): ByteArray {
        return ImageUtil.compressImage(t, 32)//缩略图只能32kb，不能多
    }
}
