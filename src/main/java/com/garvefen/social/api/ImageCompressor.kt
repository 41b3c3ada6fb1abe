/*
 * Maps a bitmap to compressed bytes through ImageUtil, with the size limit picked by flag: the
 * shared largeCompressor uses 1024 and thumbCompressor uses 32.
 */
package com.garvefen.social.api

import android.graphics.Bitmap
import com.garvefen.base.util.ImageUtil
import io.reactivex.functions.Function

class ImageCompressor(private val flag: Int) : Function<Bitmap, ByteArray> {
    companion object {
        val largeCompressor = ImageCompressor(0)
        val thumbCompressor = ImageCompressor(1)
    }
    override fun apply(bitmap: Bitmap): ByteArray {
        // Any flag other than 0 or 1 throws NullPointerException.
        return when(flag){
            0 -> ImageUtil.compressImage(bitmap, 1024)//1MB
            1 -> ImageUtil.compressImage(bitmap, 32)//缩略图只能32kb，不能多
            else -> throw NullPointerException()
        }
    }

}
