/*
 * Runs an endless two-second 0-to-1 animator for a rowing race view. Each frame sets the group's
 * progress, plays or pauses each boat's Lottie animation from the matching user's state, and
 * requests layout. The animator is stored on the group before it starts.
 */
package app.sport.rowing

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import com.jalmezo.sport.ui.widget.rowing.RowingCompetitionViewGroup

class RowingAnimationStarter(private val group: RowingCompetitionViewGroup): Runnable {
    override fun run() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 2000
        animator.addUpdateListener {
            // Unchanged values are skipped, and 1f itself is never written to progress.
            if ((it.animatedValue as Float) < 1f) {
                if (group.progress != it.animatedValue as Float) {
                    group.progress = it.animatedValue as Float
                }
            }
            group.boatAnimViews.forEachIndexed { index, view ->
                val boatAnimView = view as LottieAnimationView
                // Boat views and users are paired by index, so users needs an entry for every
                // view. A finished user (endTime > 0) pauses its boat, an animating boat at speed
                // 0 pauses, and an idle boat with positive speed plays.
                when {
                    group.users[index].endTime > 0 -> {
                        if (boatAnimView.isAnimating) boatAnimView.pauseAnimation()
                    }
                    boatAnimView.isAnimating -> {
                        if (group.users[index].speed == 0.0) boatAnimView.pauseAnimation()
                    }
                    else -> {
                        if (group.users[index].speed > 0.0) boatAnimView.playAnimation()
                    }
                }
            }
            group.requestLayout()
        }
        animator.interpolator = group.interpolator
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addListener(group.animatorListener)
        group.animator = animator
        try {
            // force the global animator duration scale to 1
            val field = ValueAnimator::class.java.getDeclaredField("sDurationScale")
            field.isAccessible = true
            field.setFloat(null, 1f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        group.animator?.start()
    }
}
