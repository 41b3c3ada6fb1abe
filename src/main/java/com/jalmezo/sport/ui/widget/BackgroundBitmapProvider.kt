/*
 * Supplies the rowing background image as a function object; each invoke decodes a new Bitmap from
 * the drawable resource.
 */
package com.jalmezo.sport.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jalmezo.sport.R

class BackgroundBitmapProvider(private val context: Context) : () -> Bitmap {
    override fun invoke(): Bitmap {
        return BitmapFactory.decodeResource(
            context.resources,
            R.drawable.sport_rowing_background
        )
    }
}
