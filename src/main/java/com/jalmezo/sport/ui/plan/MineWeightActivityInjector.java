package com.jalmezo.sport.ui.plan;

/**
 * The result of generatedComponent() must implement this, or the cast in
 * Hilt_MineWeightActivity fails.
 */
public interface MineWeightActivityInjector {
    void injectMineWeightActivity(MineWeightActivity mineWeightActivity);
}
