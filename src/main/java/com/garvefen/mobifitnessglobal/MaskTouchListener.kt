/*
 * Consumes every touch on the view it is attached to.
 */
package com.garvefen.mobifitnessglobal

import android.view.MotionEvent
import android.view.View

object MaskTouchListener: View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
