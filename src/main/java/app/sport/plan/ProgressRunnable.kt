package app.sport.plan

import com.jalmezo.sport.R
import com.jalmezo.sport.ui.widget.LinearProgressView

/**
 * observer is cast to PlanFragmentObserver in run, so any other object throws ClassCastException.
 * Modes other than 0 and 1 do nothing.
 */
class ProgressRunnable(
    private val mode: Int,
    private val progress: Double,
    private val observer: Any
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (observer as PlanFragmentObserver<*>).fragment.view
                    ?.findViewById<LinearProgressView>(R.id.linear_progress_view)
                    ?.apply {
                        // This sets the value directly, even when it is lower than the bar's
                        // current progress.
                        setProgress(this@ProgressRunnable.progress.toFloat())
                    }
            }
            1 -> {
                (observer as PlanFragmentObserver<*>).fragment.view
                    ?.findViewById<LinearProgressView>(R.id.linear_progress_view)
                    ?.apply {
                        val value = this@ProgressRunnable.progress.toFloat()
                        // only animate when the progress grows
                        if (value <= currentProgress) return
                        // currentProgress is updated before animating, so a later post with the
                        // same or a lower value returns early.
                        currentProgress = value
                        animateProgress(animatedTicks, 500L)
                    }
            }
        }
    }
}
