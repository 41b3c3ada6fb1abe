package app.sport.plan;

import com.jalmezo.sport.ui.plan.PlanFragment;

/**
 * The result of generatedComponent() must implement this, or the cast in Hilt_PlanFragment fails.
 */
public interface PlanFragmentInjector {
    void injectPlanFragment(PlanFragment planFragment);
}
