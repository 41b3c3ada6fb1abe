/*
 * The Hilt base casts its generated component to this to inject fields.
 */
package k.a.a.a.c.bike.competition;

import com.jalmezo.sport.ui.main.bike.competition.BikeCompetitionFragment;

public interface BikeCompetitionInjector {
    void injectBikeCompetitionFragment(BikeCompetitionFragment bikeCompetitionFragment);
}
