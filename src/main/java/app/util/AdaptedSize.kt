package app.util

import com.blankj.utilcode.util.Utils
import kotlin.math.min

/** A size given for a 375 dp wide design, in pixels on this screen (by its shorter side). */
val Float.adaptedSize: Float
    get() {
        val metrics = Utils.getApp().resources.displayMetrics
        return this * min(metrics.widthPixels, metrics.heightPixels) / 375f
    }
