@file:JvmName("ExtKt")

package com.garvefen.message

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The "radius" binding of the message layouts: clips the view to rounded corners of radius dp.
 */
fun radius(view: View, radius: Int) {
    val px = radius * view.resources.displayMetrics.density
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, v.height, px)
        }
    }
    view.clipToOutline = true
}

/** dp to pixels on the view's screen. */
fun View.dip(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
