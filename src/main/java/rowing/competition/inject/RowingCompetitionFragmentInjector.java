/*
 * The method the base class calls on its generated component for RowingCompetitionFragment.
 */
package rowing.competition.inject;

import com.jalmezo.sport.ui.main.rowing.competition.RowingCompetitionFragment;

public interface RowingCompetitionFragmentInjector {

    void injectRowingCompetitionFragment(RowingCompetitionFragment def);

}
