/*
 * Puts a drawable at a TextView's start side, clearing the other three.
 */
package com.garvefen.base.ext

import android.widget.TextView
import androidx.annotation.DrawableRes

fun TextView.setDrawableLeft(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
}
