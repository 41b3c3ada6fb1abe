package app.sport.plan;

import com.jalmezo.sport.ui.plan.PlanDetailActivity;

/**
 * The result of generatedComponent() must implement this, or the cast in
 * Hilt_PlanDetailActivity.onCreate fails.
 */
public interface PlanDetailActivityInjector {
    void injectPlanDetailActivity(PlanDetailActivity planDetailActivity);
}
