/*
 * Passes each Boolean it observes to setGameOverData on the game activity, with true as the second
 * argument.
 */
package app.game;

import androidx.lifecycle.Observer;

import com.jalmezo.sport.ui.game.SportGamePlayActivity;

public final class SportGamePlayFlagObserver<T> implements Observer<Boolean> {
    public final SportGamePlayActivity activity;

    public SportGamePlayFlagObserver(SportGamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // A null value reaches setGameOverData unchanged.
        this.activity.setGameOverData(bool, true);
    }
}
