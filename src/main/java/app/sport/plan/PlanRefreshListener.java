package app.sport.plan;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmezo.sport.ui.plan.PlanFragment;

/**
 * Each pull-to-refresh gesture triggers one view-model refresh. This listener never clears the
 * refreshing indicator itself.
 */
public final class PlanRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlanFragment fragment;

    public PlanRefreshListener(PlanFragment planFragment) {
        this.fragment = planFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.getViewModel().planDaily();
    }
}
