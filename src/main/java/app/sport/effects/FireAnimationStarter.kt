/*
 * Posted by EllipticalFireView at construction, it creates the view's endless 3-second linear
 * animator and stores it in the view's animator field. Each update writes the 0-to-1 fraction into
 * progress and asks for a redraw 100 ms later instead of at once. The view's RocketResetListener
 * is attached to receive cycle events.
 */
package app.sport.effects

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

class FireAnimationStarter constructor(private val view: EllipticalFireView) :
    Runnable {
    override fun run() {
        view.animator = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                view.progress = it.animatedValue as Float
                view.postInvalidateDelayed(100)
            }
            addListener(view.animatorListener)
        }
        //将动画时长缩放设为 1
        setAnimaSpeed(1.0f)

        view.animator?.start()

    }

    private fun setAnimaSpeed(speed: Float) {
        try {
            val class_valueAnimator =
                Class.forName("android.animation.ValueAnimator")
            val field = class_valueAnimator.getDeclaredField("sDurationScale")
            field.isAccessible = true
            field[null] = java.lang.Float.valueOf(speed) //全局生效!
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
