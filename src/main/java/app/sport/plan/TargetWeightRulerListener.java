/*
 * Target-weight ruler of AdjustPlanFragment: it dims the target-weight block to 0.3 while the flag
 * is false, restores it when true, and posts each value with the flag to the fragment's
 * targetWeightLive.
 */
package app.sport.plan;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.plan.AdjustPlanFragment;
import com.jalmezo.sport.ui.widget.RulerView;

import kotlin.Pair;

public final class TargetWeightRulerListener implements RulerView.OnValueChangeListener {
    public final AdjustPlanFragment fragment;

    @Override
    public final void onValueChanged(float value, boolean enabled) {
        ConstraintLayout constraintLayout = (ConstraintLayout) fragment._$_findCachedViewById(R.id.cl_target_weight);
        constraintLayout.setAlpha(enabled ? 1.0f : 0.3f);
        // The weight stays a fractional Double, not rounded as in MonthsRulerListener; postValue
        // delivers it to observers later on the main thread.
        fragment.getTargetWeightLive().postValue(new Pair(Double.valueOf((double) value), Boolean.valueOf(enabled)));
    }

    public TargetWeightRulerListener(AdjustPlanFragment adjustPlanFragment) {
        this.fragment = adjustPlanFragment;
    }
}
