/*
 * Feeds each observed Double straight into updateEnergy on the game activity.
 */
package app.game;

import androidx.lifecycle.Observer;

import com.jalmezo.sport.ui.game.SportGamePlayActivity;

public final class SportGamePlayScoreObserver<T> implements Observer<Double> {
    public final SportGamePlayActivity activity;

    public SportGamePlayScoreObserver(SportGamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Double d) {
        // A null value passes through unchanged as the boxed Double.
        this.activity.updateEnergy(d);
    }
}
