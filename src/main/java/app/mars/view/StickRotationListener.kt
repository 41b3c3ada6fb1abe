/*
 * Rotates the owner's stick view as an animator runs, copying the animated value into the owner's
 * progress and turning the stick about its bottom-centre pivot.
 */
package app.mars.view

import android.animation.ValueAnimator
import com.jalmezo.sport.ui.main.customview.mars.MarsRoverView

class StickRotationListener(val owner: MarsRoverView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        owner.progress = valueAnimator.animatedValue as Float
        owner.stickView.pivotX = (owner.stickView.width / 2).toFloat()
        owner.stickView.pivotY = owner.stickView.height.toFloat()
        // The pivot is reset on every frame, so it follows size changes; a progress of 0.5 gives
        // 35 degrees and 1 gives 70.
        owner.stickView.rotation = owner.progress * 70f
    }

}
