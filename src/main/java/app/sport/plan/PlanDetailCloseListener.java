/*
 * Click handler that keeps the PlanDetailActivity it was built with and finishes that activity on
 * any click, so any view can close the screen.
 */
package app.sport.plan;

import android.view.View;

import com.jalmezo.sport.ui.plan.PlanDetailActivity;

public final class PlanDetailCloseListener implements View.OnClickListener {
    public final PlanDetailActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public PlanDetailCloseListener(PlanDetailActivity planDetailActivity) {
        this.activity = planDetailActivity;
    }
}
