/*
 * The Hilt base casts its generated component to this to inject.
 */
package k.a.a.a.c.bike.ease;

import com.jalmezo.sport.ui.main.bike.ease.BikeEaseFragment;

public interface BikeEaseInjector {
    void injectBikeEaseFragment(BikeEaseFragment bikeEaseFragment);
}
