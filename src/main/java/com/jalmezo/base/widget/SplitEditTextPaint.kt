/*
 * Each invoke() returns a new anti-aliased Paint that draws text centered on its x coordinate.
 */
package com.jalmezo.base.widget

import android.graphics.Paint

object SplitEditTextPaint : () -> Paint {

    override fun invoke() = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.isAntiAlias = true
        it.textAlign = Paint.Align.CENTER        //居中
    }
}
