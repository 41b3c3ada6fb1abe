/*
 * Crops a bitmap from the top so it is no taller than the screen's height-to-width ratio allows;
 * SocialImpl uses it before making share thumbnails.
 */
package com.garvefen.social.api

import android.graphics.Bitmap
import io.reactivex.functions.Function
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils

class BitmapCropper(private val bitmap: Bitmap): Function<Bitmap, Bitmap> {
    override fun apply(t: Bitmap): Bitmap {
        var result = t
        val aspectRatio = ScreenUtils.getScreenHeight().toDouble() / ScreenUtils.getScreenWidth()
        // Example: a 1080x2340 screen gives a ratio of about 2.1667, so a 1080-wide bitmap of
        // height 3000 keeps only its top 2340 rows.
        val screenBitmapHeight: Double = aspectRatio * bitmap.getWidth().toDouble()
        // Sizes come from the constructor bitmap while the pixels come from t, and SocialImpl
        // passes the same bitmap as both.
        if (bitmap.getHeight() > screenBitmapHeight) {
            result = Bitmap.createBitmap(
                result,
                0,
                0,
                bitmap.width,
                screenBitmapHeight.toInt(),
                null,
                false
            )
        }
        return result
    }

}
