/*
 * Injection entry point for EaseMainFragment, reached through the fragment's component.
 */
package app.ease;

import com.jalmezo.sport.ui.ease.EaseMainFragment;

public interface EaseMainFragmentInjector {
    void injectEaseMainFragment(EaseMainFragment easeMainFragment);
}
