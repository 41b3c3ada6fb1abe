package app.sport.plan;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.plan.AdjustPlanFragment;
import com.jalmezo.sport.ui.widget.RulerView;

import kotlin.Pair;

/**
 * Months ruler of AdjustPlanFragment: dims the months block while the ruler moves and publishes
 * the whole number of months with the settled flag.
 */
public final class MonthsRulerListener implements RulerView.OnValueChangeListener {
    public final AdjustPlanFragment fragment;

    @Override
    public final void onValueChanged(float value, boolean settled) {
        ConstraintLayout constraintLayout = (ConstraintLayout) fragment._$_findCachedViewById(R.id.cl_months);
        constraintLayout.setAlpha(settled ? 1.0f : 0.3f);
        fragment.getMonthsLive().postValue(new Pair<>(Math.round(value), settled));
    }

    public MonthsRulerListener(AdjustPlanFragment adjustPlanFragment) {
        this.fragment = adjustPlanFragment;
    }
}
