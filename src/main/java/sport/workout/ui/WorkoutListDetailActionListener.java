/*
 * Load-more listener that calls loadWorkoutList on the held WorkoutListDetailActivity whenever the
 * adapter fires its load-more event.
 */
package sport.workout.ui;

import com.jalmezo.sport.ui.workout.WorkoutListDetailActivity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class WorkoutListDetailActionListener implements OnLoadMoreListener {
    public final WorkoutListDetailActivity activity;

    @Override
    public final void onLoadMore() {
        this.activity.loadWorkoutList();
    }

    public WorkoutListDetailActionListener(WorkoutListDetailActivity activity) {
        this.activity = activity;
    }
}
