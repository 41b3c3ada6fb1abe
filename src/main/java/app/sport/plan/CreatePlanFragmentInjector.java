/*
 * Declares one method that accepts a CreatePlanFragment; implementers decide what to supply to it.
 */
package app.sport.plan;

import com.jalmezo.sport.ui.plan.CreatePlanFragment;

public interface CreatePlanFragmentInjector {
    void injectCreatePlanFragment(CreatePlanFragment fragment);
}
