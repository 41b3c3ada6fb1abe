/*
 * Small View, unit, Bitmap and LiveData helpers: visibility setters, dp and sp conversions through
 * getDp and getSp, bitmap scaling and a lambda observer.
 */
package com.garvefen.base.ext

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * setVisible(false) and setGone(true) both give GONE, never INVISIBLE.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

val Int.dp: Int get() = getDp(this)

val Float.dp: Float get() = getDp(this)

val Int.sp: Int get() = getSp(this)

val Float.sp: Float get() = getSp(this)

fun dp2px(dp: Float): Int = getDp(dp).toInt()

/**
 * The bitmap scaled to width x height; null for a null bitmap.
 */
fun Bitmap?.scaleBitmap(width: Int, height: Int): Bitmap? {
    this ?: return null
    val matrix = Matrix()
    // Each scale factor is target over source on its axis, so 200x100 scaled to 100x100 gives 0.5
    // and 1.0.
    matrix.postScale(width.toFloat() / this.width, height.toFloat() / this.height)
    // The last argument asks for filtered scaling.
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this, Observer { block(it) })
}
