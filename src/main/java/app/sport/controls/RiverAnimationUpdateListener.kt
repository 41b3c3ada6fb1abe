/*
 * On each animator tick, copies the background view's tangent and river width into the group,
 * pauses or resumes its Lottie views from the current speed, then asks for a new layout.
 */
package app.sport.controls

import android.animation.ValueAnimator
import com.garvefen.mobi.motionData.MotionData
import com.jalmezo.sport.ui.widget.RowingWorkoutBackgroundViewGroup

class RiverAnimationUpdateListener (val group: RowingWorkoutBackgroundViewGroup) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        animation?.animatedValue as Float

        group.apply {
            this.tangent = backgroundView.mTan
            this.trackLength = backgroundView.mRiverWidth
            this.lottieViews.forEach {
                if (it.isAnimating) {
                    // Pausing needs a speed of exactly 0.0 and playing needs a speed above 0, so a
                    // negative speed leaves every view as it was.
                    if (MotionData.completeInstant.speed == 0.0) {
                        it.pauseAnimation()
                    }
                } else {
                    if (MotionData.completeInstant.speed > 0) {
                        it.playAnimation()
                    }
                }
            }
            requestLayout()
        }
    }
}
