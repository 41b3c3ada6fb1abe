/*
 * The method the base class calls on its generated component for RowingLiveActionFragment.
 */
package rowing.liveaction.inject;

import com.jalmezo.sport.ui.main.rowing.liveaction.RowingLiveActionFragment;

public interface RowingLiveActionFragmentInjector  {

    void injectRowingLiveActionFragment(RowingLiveActionFragment def);
}
