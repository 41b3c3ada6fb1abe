/*
 * Declares the single method that injects a CompetitionListFragment's dependencies.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.CompetitionListFragment;

public interface CompetitionListInjector {
  void injectCompetitionListFragment(CompetitionListFragment fragment);
}
