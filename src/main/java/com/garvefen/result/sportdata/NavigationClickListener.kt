/*
 * Handles navigation taps: kind 0 closes SportDataActivity, kind 1 opens the condition popup under
 * text_condition, and any other kind throws.
 */
package com.garvefen.result.sportdata

import android.view.View
import com.garvefen.result.R

class NavigationClickListener(private val kind: Int, private val activity: SportDataActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.showPopupWindow(activity.findViewById(R.id.text_condition))
            else -> throw NullPointerException()
        }
    }
}
