package app.sport.plan;

import com.jalmezo.sport.ui.plan.StepFragment;

/**
 * The result of generatedComponent() must implement this, or the cast in Hilt_StepFragment fails.
 */
public interface StepFragmentInjector {
    void injectStepFragment(StepFragment stepFragment);
}
