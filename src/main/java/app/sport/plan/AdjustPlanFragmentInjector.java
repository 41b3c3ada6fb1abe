/*
 * Declares one method that accepts an AdjustPlanFragment; implementers decide what to supply to
 * it.
 */
package app.sport.plan;

import com.jalmezo.sport.ui.plan.AdjustPlanFragment;

public interface AdjustPlanFragmentInjector {
    void injectAdjustPlanFragment(AdjustPlanFragment fragment);
}
