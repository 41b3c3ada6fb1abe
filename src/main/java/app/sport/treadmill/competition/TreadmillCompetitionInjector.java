/*
 * The generated component is cast to this so TreadmillCompetitionHiltBase can inject its fragment.
 */
package app.sport.treadmill.competition;

import com.jalmezo.sport.ui.main.treadmill.competition.TreadmillCompetitionFragment;

public interface TreadmillCompetitionInjector {
    void injectTreadmillCompetitionFragment(TreadmillCompetitionFragment fragment);
}
