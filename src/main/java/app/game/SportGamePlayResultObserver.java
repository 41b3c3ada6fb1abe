/*
 * Forwards each GameSprite it observes to showItemWarning on the game activity, with true as the
 * second argument.
 */
package app.game;

import androidx.lifecycle.Observer;

import com.jalmezo.sport.ui.game.SportGamePlayActivity;

import app.mars.view.GameSprite;

public final class SportGamePlayResultObserver<T> implements Observer<GameSprite> {
    public final SportGamePlayActivity activity;

    public SportGamePlayResultObserver(SportGamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(GameSprite warning) {
        // The sprite, null included, reaches showItemWarning unchanged.
        this.activity.showItemWarning(warning, true);
    }
}
