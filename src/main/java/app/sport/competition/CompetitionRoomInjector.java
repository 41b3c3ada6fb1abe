/*
 * Interface with one method that receives a CompetitionRoomActivity in order to supply its
 * dependencies.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.CompetitionRoomActivity;

public interface CompetitionRoomInjector {
    void injectCompetitionRoomActivity(CompetitionRoomActivity competitionRoomActivity);
}
