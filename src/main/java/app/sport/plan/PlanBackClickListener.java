/*
 * Makes the HistoryPlanFragment's host activity handle a back press when the view is clicked; if
 * the fragment is not attached, getActivity returns null and the click is ignored.
 */
package app.sport.plan;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.jalmezo.sport.ui.plan.HistoryPlanFragment;

public final class PlanBackClickListener implements View.OnClickListener {

    public final HistoryPlanFragment fragment;

    public PlanBackClickListener(HistoryPlanFragment historyPlanFragment) {
        this.fragment = historyPlanFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
