package com.jalmezo.sport.ui.plan;

/**
 * The result of generatedComponent() must implement this, or the cast in
 * Hilt_HistoryPlanFragment fails.
 */
public interface HistoryPlanFragmentInjector {
    void injectHistoryPlanFragment(HistoryPlanFragment historyPlanFragment);
}
