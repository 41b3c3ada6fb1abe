/*
 * Creates and starts an endlessly repeating 1-second animator for a BikeCompetitionViewGroup and
 * stores it in the group's animator field. Each frame copies the fraction into progress and
 * requests a layout. The group's interpolator shapes the curve, and its listener receives repeat
 * events.
 */
package app.ui.bike

import android.animation.ValueAnimator
import com.jalmezo.sport.ui.widget.bike.BikeCompetitionViewGroup

class BikeCompetitionStarter constructor(private val viewGroup: BikeCompetitionViewGroup) :
    Runnable {
    override fun run() {
        viewGroup.animator = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 1000L
            addUpdateListener {
                viewGroup.progress = it.animatedValue as Float
                viewGroup.requestLayout()
            }
            interpolator = viewGroup.interpolator
            repeatCount = ValueAnimator.INFINITE
            addListener(viewGroup.animatorListener)
        }
        //将动画时长缩放设为 1
        setAnimaSpeed(1.0f)

        viewGroup.animator?.start()

    }

    private fun setAnimaSpeed(speed: Float) {
        try {
            val class_valueAnimator =
                Class.forName("android.animation.ValueAnimator")
            val field = class_valueAnimator.getDeclaredField("sDurationScale")
            field.isAccessible = true
            // Writes the static field through a null receiver. A failure is only printed, and the
            // animator still starts.
            field[null] = java.lang.Float.valueOf(speed) //全局生效!
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
