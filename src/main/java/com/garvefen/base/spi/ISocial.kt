package com.garvefen.base.spi

import android.content.Context
import android.graphics.Bitmap

/**
 * Shares an image to WeChat (found through ServiceLoader).
 */
interface ISocial {
    fun shareImage2Wx(context: Context, bitmap: Bitmap)

    fun shareImage2WxGroup(context: Context, bitmap: Bitmap)
}
