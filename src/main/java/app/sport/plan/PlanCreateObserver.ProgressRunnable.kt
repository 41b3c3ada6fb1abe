/*
 * Sets the plan progress bar on the observer's activity; PlanCreateObserver posts it on that view
 * so it runs later.
 */
package app.sport.plan

import com.jalmezo.sport.R
import com.jalmezo.sport.ui.widget.LinearProgressView

/**
 * 进度条渲染器
 */
class ProgressRunnable(val progress: Double, val observer: PlanCreateObserver<*>) : Runnable {
    override fun run() {
        observer.activity.findViewById<LinearProgressView>(R.id.linear_progress_view)
            .setProgress(progress.toFloat())
    }
}
