/*
 * Finishes the competition room activity on every emission of the observed data, ignoring the
 * value itself.
 */
package app.sport.competition;

import androidx.lifecycle.Observer;

import com.jalmezo.sport.ui.competition.CompetitionRoomActivity;

public final class RoomFinishObserver implements Observer {
    public final CompetitionRoomActivity activity;

    @Override
    public void onChanged(Object value) {
        this.activity.finish();
    }

    public RoomFinishObserver(CompetitionRoomActivity competitionRoomActivity) {
        this.activity = competitionRoomActivity;
    }
}
