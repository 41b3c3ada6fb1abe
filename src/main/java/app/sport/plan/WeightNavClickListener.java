package app.sport.plan;

import android.view.View;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.ui.plan.PlanDetailActivity;

import kotlin.Pair;

public final class WeightNavClickListener implements View.OnClickListener {
    public final PlanDetailActivity activity;

    public WeightNavClickListener(PlanDetailActivity planDetailActivity) {
        this.activity = planDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        PlanDetailActivity activity = this.activity;
        // A plan id of 0 is treated as unset. The click is ignored instead of routing to
        // /plan/weight with plan_id 0.
        if (activity.getMPlanId() != 0) {
            ExtKt.navigation(activity, "/plan/weight", new Pair[]{new Pair<>("plan_id", Integer.valueOf(activity.getMPlanId()))});
        }
    }
}
