package app.sport.plan;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.plan.AdjustPlanFragment;
import com.jalmezo.sport.ui.widget.RulerView;

import kotlin.Pair;

/**
 * Daily-consumption ruler of AdjustPlanFragment: dims its block while the ruler moves and publishes
 * the calories, widened to double, with the settled flag.
 */
public final class WeightRulerListener implements RulerView.OnValueChangeListener {
    public final AdjustPlanFragment fragment;

    @Override
    public final void onValueChanged(float value, boolean settled) {
        ConstraintLayout constraintLayout = (ConstraintLayout) fragment._$_findCachedViewById(R.id.cl_daily_consumption);
        constraintLayout.setAlpha(settled ? 1.0f : 0.3f);
        fragment.getDailyConsumptionLive().postValue(new Pair<>((double) value, settled));
    }

    public WeightRulerListener(AdjustPlanFragment adjustPlanFragment) {
        this.fragment = adjustPlanFragment;
    }
}
