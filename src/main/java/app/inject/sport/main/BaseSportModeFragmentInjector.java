/*
 * Declares the one method a component uses to inject a BaseSportModeFragment's fields.
 */
package app.inject.sport.main;

import com.jalmezo.sport.ui.main.BaseSportModeFragment;

public interface BaseSportModeFragmentInjector {

    void injectBaseSportModeFragment(BaseSportModeFragment fragment);
}
