package com.jalmezo.sport.ui.plan;

/**
 * The result of generatedComponent() must implement this, or the cast in
 * Hilt_AdjustHeightWeightFragment fails.
 */
public interface AdjustHeightWeightInjector {
    void injectAdjustHeightWeightFragment(AdjustHeightWeightFragment adjustHeightWeightFragment);
}
