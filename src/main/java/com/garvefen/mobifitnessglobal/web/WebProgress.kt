package com.garvefen.mobifitnessglobal.web

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Thin loading bar of the web page: shown while the page loads, gone when it is done.
 */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
    }

    fun setWebProgress(newProgress: Int) {
        visibility = VISIBLE
        progress = newProgress
        if (newProgress >= 100) hide()
    }

    fun hide() {
        visibility = GONE
    }

    fun reset() {
        progress = 0
    }
}
