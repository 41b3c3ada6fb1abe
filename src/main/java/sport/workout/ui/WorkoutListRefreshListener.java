/*
 * Swipe-to-refresh listener that calls fetchWorkouts on the held WorkoutListFragment each time a
 * refresh gesture triggers.
 */
package sport.workout.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmezo.sport.ui.workout.WorkoutListFragment;

public final class WorkoutListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WorkoutListFragment fragment;

    @Override
    public final void onRefresh() {
        this.fragment.fetchWorkouts();
    }

    public WorkoutListRefreshListener(WorkoutListFragment fragment) {
        this.fragment = fragment;
    }
}
