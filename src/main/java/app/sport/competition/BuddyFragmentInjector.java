/*
 * Entry point through which a component injects a BuddyFragment.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.BuddyFragment;

public interface BuddyFragmentInjector {

    void injectBuddyFragment(BuddyFragment buddyFragment);

}
