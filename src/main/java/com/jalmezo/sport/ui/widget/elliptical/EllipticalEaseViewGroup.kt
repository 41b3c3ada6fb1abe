/*
 * Inflates the ease layout into this view and centers the RPM block vertically in landscape or
 * horizontally in portrait. At construction the orientation comes from a stored index: 0 is
 * landscape, 1 is portrait and 2 follows the current configuration. After that, each configuration
 * change supplies it.
 */
package com.jalmezo.sport.ui.widget.elliptical

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.garvefen.base.ext.preferences
import com.jalmezo.sport.R

class EllipticalEaseViewGroup(context: Context, attributeSet: AttributeSet?): RelativeLayout(context, attributeSet) {

    init {
        RelativeLayout.inflate(context, R.layout.sport_elliptical_ease_layout, this)

        val orientation = when (preferences.orientationTypeIndex) {
            0 -> Configuration.ORIENTATION_LANDSCAPE
            1 -> Configuration.ORIENTATION_PORTRAIT
            2 -> resources.configuration.orientation
            else -> Configuration.ORIENTATION_UNDEFINED
        }
        applyOrientation(orientation)
    }

    /**
     * Any other value, such as undefined for an unknown index, matches neither branch and leaves
     * the rules as they were.
     */
    private fun applyOrientation(orientation: Int) {
        val rpmParams = findViewById<LinearLayout>(R.id.sportRpmLayout).layoutParams as LayoutParams
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                rpmParams.addRule(CENTER_VERTICAL)
                rpmParams.removeRule(CENTER_HORIZONTAL)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                rpmParams.addRule(CENTER_HORIZONTAL)
                rpmParams.removeRule(CENTER_VERTICAL)
            }
        }
        // Assigning the params back makes the layout pick up the changed rules.
        findViewById<LinearLayout>(R.id.sportRpmLayout).layoutParams = rpmParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses the system's new orientation directly, whatever the stored index says.
        applyOrientation(newConfig.orientation)
    }
}
