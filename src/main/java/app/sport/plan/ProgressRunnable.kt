package app.sport.plan

import com.jalmezo.sport.R
import com.jalmezo.sport.ui.widget.LinearProgressView

/**
 * Modes 0 and 1 cast observer to CreatePlanObserver (the plan tab), 2 to PlanCreateObserver (plan
 * detail) and 3 to OverviewPlanObserver (my weight); any other object throws ClassCastException.
 * Other modes do nothing.
 */
class ProgressRunnable(
    private val mode: Int,
    private val progress: Double,
    private val observer: Any
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (observer as CreatePlanObserver<*>).fragment.view
                    ?.findViewById<LinearProgressView>(R.id.linear_progress_view)
                    ?.apply {
                        // This sets the value directly, even when it is lower than the bar's
                        // current progress.
                        setProgress(this@ProgressRunnable.progress.toFloat())
                    }
            }
            1 -> {
                (observer as CreatePlanObserver<*>).fragment.view
                    ?.findViewById<LinearProgressView>(R.id.linear_progress_view)
                    ?.apply {
                        val value = this@ProgressRunnable.progress.toFloat()
                        // only animate when the progress grows
                        if (value <= progress) return
                        // progress is updated before animating, so a later post with the
                        // same or a lower value returns early.
                        progress = value
                        animateProgress(animatedTicks, 500L)
                    }
            }
            2 -> (observer as PlanCreateObserver<*>).activity
                .findViewById<LinearProgressView>(R.id.linear_progress_view)
                .setProgress(progress.toFloat())
            3 -> (observer as OverviewPlanObserver<*>).activity
                .findViewById<LinearProgressView>(R.id.linear_progress_view)
                .setProgress(progress.toFloat())
        }
    }
}
