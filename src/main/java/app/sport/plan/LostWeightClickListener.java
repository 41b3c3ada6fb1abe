package app.sport.plan;

import android.view.View;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.ui.plan.MineWeightActivity;

import kotlin.Pair;

/**
 * Opens the weight-loss records of the plan shown on MineWeightActivity, from its start date on.
 */
public final class LostWeightClickListener implements View.OnClickListener {
    public final MineWeightActivity activity;

    public LostWeightClickListener(MineWeightActivity mineWeightActivity) {
        this.activity = mineWeightActivity;
    }

    @Override
    public final void onClick(View view) {
        MineWeightActivity activity = this.activity;
        // As in WeightNavClickListener, plan id 0 means no plan and the click is ignored.
        if (activity.getPlanId() != 0) {
            ExtKt.navigation(activity, "/plan/weightRecord", new Pair[]{new Pair<>("plan_id", activity.getPlanId()),
                    new Pair<>("start_time", activity.getOriginDate())});
        }
    }
}
