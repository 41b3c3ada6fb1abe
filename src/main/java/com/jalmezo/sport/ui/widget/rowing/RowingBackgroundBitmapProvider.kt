/*
 * Decodes the rowing background drawable into a new Bitmap on every invocation and exposes it as a
 * no-argument function.
 */
package com.jalmezo.sport.ui.widget.rowing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jalmezo.sport.R

class RowingBackgroundBitmapProvider(private val context: Context): Function0<Bitmap> {

    override fun invoke(): Bitmap {
        return BitmapFactory.decodeResource(
            context.resources,
            R.drawable.sport_rowing_background
        )
    }
}
